/*
 * Click listener that reopens the interest chooser for the current role, passing the role's
 * nickname, its sex as an int and its image path to openChooseInterest.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;

class EditProfileClick implements View.OnClickListener {

    final SlidingMenuLeftFragment fragment;

    EditProfileClick(SlidingMenuLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openChooseInterest(ColorfulApplication.getCurrentRole().getNickname(), ColorfulApplication.getCurrentRole().getSex().intValue(), ColorfulApplication.getCurrentRole().getImgPath());
    }
}
