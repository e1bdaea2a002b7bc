/*
 * Click listener that accepts a stored invitation. It reads the invited interest's id, operate
 * type and name from per-user preferences and deletes those entries, so the invite is used only
 * once. It then hides the invite text and switches role to that interest.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;

class InviteApplyClick implements View.OnClickListener {

    final SlidingMenuLeftFragment fragment;

    InviteApplyClick(SlidingMenuLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each key ends with the login user id, so every account keeps its own pending invite;
        // missing entries come back as 0, 0 and null.
        long id = CommonPrefs
                .getLong2("invite_interest_id" + ColorfulApplication.getLoginUserId(), 0L);
        int operateType = CommonPrefs
                .getInt2("invite_interest_operate_type" + ColorfulApplication.getLoginUserId(), 0);
        String name = CommonPrefs
                .getString2("invite_interest_name" + ColorfulApplication.getLoginUserId(), null);
        CommonPrefs.remove2("invite_interest_name" + ColorfulApplication.getLoginUserId());
        CommonPrefs.remove2("invite_interest_id" + ColorfulApplication.getLoginUserId());
        CommonPrefs.remove2("invite_interest_operate_type" + ColorfulApplication.getLoginUserId());
        fragment.inviteTextView.setVisibility(View.GONE);
        fragment.switchRoleByInterest(id, name, operateType);
    }
}
