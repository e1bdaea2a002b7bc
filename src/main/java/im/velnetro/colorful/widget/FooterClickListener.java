/*
 * Click listener set on the loading footer view; its onClick body is empty, so a click triggers no
 * action.
 */
package im.velnetro.colorful.widget;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final LoadingFooter owner;

    FooterClickListener(LoadingFooter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
