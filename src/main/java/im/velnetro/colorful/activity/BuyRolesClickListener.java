/*
 * Click handler for a dialog button in the joined-world list. It closes the dialog, then opens
 * BuyRolesActivity with the "goods_type" extra set to 1.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class BuyRolesClickListener implements View.OnClickListener {

    final JoinedWorldListActivity activity;
    final TextButtonsDialog dialog;

    BuyRolesClickListener(JoinedWorldListActivity _activity, TextButtonsDialog _dialog) {
        activity = _activity;
        dialog = _dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, BuyRolesActivity.class);
        intent.putExtra("goods_type", 1);
        activity.startActivity(intent);
    }
}
