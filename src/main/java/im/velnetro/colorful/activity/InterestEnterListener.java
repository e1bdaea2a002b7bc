/*
 * Click handler that moves the user into the shown interest's world, using a role they already own
 * there.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.Interest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;

class InterestEnterListener implements View.OnClickListener {
    final ScanInterestInfoActivity activity;
    final Interest interest;

    InterestEnterListener(ScanInterestInfoActivity activity, Interest interest) {
        this.activity = activity;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        // Interest ids are compared as long values; if the current role already belongs to this
        // interest, a toast is shown and nothing else happens.
        if (ColorfulApplication.getCurrentRole().getInterestId().longValue() == interest.getInterestId().longValue()) {
            AppUtils.showToastSafe(activity,"已经在该世界");
        } else if (ColorfulApplication.findRoleByInterestName(interest.getInterestName()) != null) {
            activity.enterWorldWithRole(ColorfulApplication.findRoleByInterestName(interest.getInterestName()));
        }
    }
}
