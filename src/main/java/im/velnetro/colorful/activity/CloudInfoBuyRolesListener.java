/*
 * Opens BuyRolesActivity with goods_type 2. It is started for a result, so the outcome returns to
 * CloudInfoActivity under request code 1001.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

class CloudInfoBuyRolesListener implements View.OnClickListener {
    final CloudInfoActivity activity;

    CloudInfoBuyRolesListener(CloudInfoActivity cloudInfoActivity) {
        this.activity = cloudInfoActivity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(this.activity, BuyRolesActivity.class);
        intent.putExtra("goods_type", 2);
        this.activity.startActivityForResult(intent, 1001);
    }
}
