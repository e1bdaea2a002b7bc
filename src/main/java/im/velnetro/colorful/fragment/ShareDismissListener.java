package im.velnetro.colorful.fragment;

import android.content.DialogInterface;

class ShareDismissListener implements DialogInterface.OnDismissListener {

    final ArticeInfoFragment fragment;

    ShareDismissListener(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
