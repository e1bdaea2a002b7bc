/*
 * Click handler that asks the scan screen to connect to the scanned role's world, passing an empty
 * name, the scanned role id and the current role's nickname.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;

class RoleInviteListener implements View.OnClickListener {

    final ScanRoleInfoActivity activity;

    RoleInviteListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.connectToWorld(activity.scanInfo.getInterestId(),"",activity.scanInfo.getOperateType().intValue(),activity.scanInfo.getId(), ColorfulApplication.getCurrentRole().getNickname());
    }
}
