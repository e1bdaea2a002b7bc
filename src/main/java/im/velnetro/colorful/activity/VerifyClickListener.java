/*
 * Opens VerifyActivity for the scanned role and waits for its result under request code 1111. It
 * passes the role's id and the id that ColorfulApplication.findRoleIdByInterestId returns for the
 * scanned interest.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;

/**
 * 点击事件
 */
class VerifyClickListener implements View.OnClickListener {
    final ScanRoleInfoActivity activity;

    VerifyClickListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("role_id", activity.scanInfo.getId());
        intent.putExtra("interest_id", ColorfulApplication.findRoleIdByInterestId(activity.scanInfo.getInterestId()));
        activity.startActivityForResult(intent, 1111);
    }
}
