package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 非Wifi网络下取消重发视频动态
 */
class ShowDialogClickListener implements View.OnClickListener {

    final InterestingCirclesFragment owner;

    final TextButtonsDialog dialog;

    ShowDialogClickListener(InterestingCirclesFragment owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.isSending = false;
    }
}
