/*
 * Button handler for the purchase dialog on the role info screen: it closes the dialog and opens
 * the role-buying screen.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RoleBuyListener implements View.OnClickListener {

    final ScanRoleInfoActivity activity;
    final TextButtonsDialog dialog;

    RoleBuyListener(ScanRoleInfoActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the next screen starts, so it is not left open behind it.
        dialog.dismiss();
        Intent intent = new Intent(activity, BuyRolesActivity.class);
        // Goods type 1 is sent under the goods_type key.
        intent.putExtra("goods_type", 1);
        activity.startActivity(intent);
    }
}
