package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteCancelClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final TextButtonsDialog dialog;

    DeleteCancelClickListener(CircleListAdapter adapter, TextButtonsDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
