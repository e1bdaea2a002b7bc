/*
 * Click listener for a dialog button that closes the given TextButtonsDialog, then starts
 * BuyRolesActivity from the fragment with the integer extra goods_type set to 1.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.BuyRolesActivity;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class BuyRolesClick implements View.OnClickListener {

    final SlidingMenuLeftFragment fragment;
    final TextButtonsDialog dialog;

    BuyRolesClick(SlidingMenuLeftFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // getActivity() is the Intent context, so the fragment must still be attached when the
        // button is pressed.
        Intent intent = new Intent(fragment.getActivity(),
                BuyRolesActivity.class);
        intent.putExtra("goods_type", 1);
        fragment.startActivity(intent);
    }
}
