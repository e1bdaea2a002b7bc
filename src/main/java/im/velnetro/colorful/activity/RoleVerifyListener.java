/*
 * Click handler that opens VerifyActivity for the scanned role's id and expects a result back
 * under request code 1111.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

class RoleVerifyListener implements View.OnClickListener {

    final ScanRoleInfoActivity activity;

    RoleVerifyListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("role_id", activity.scanInfo.getId());
        activity.startActivityForResult(intent, 1111);
    }
}
