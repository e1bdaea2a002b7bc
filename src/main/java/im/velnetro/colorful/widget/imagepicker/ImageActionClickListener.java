/*
 * Menu entry that shares the image path to a chat, closes the menu dialog and hides the host's
 * status and navigation bars again.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class ImageActionClickListener implements View.OnClickListener {
    final ImagePageFragment fragment;
    final String path;
    final CommonListDialogBuilder dialog;

    ImageActionClickListener(ImagePageFragment fragment, String path, CommonListDialogBuilder dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.shareToChat(path);
        dialog.dismiss();
        fragment.host.hideStatusBarAndNavigationBar();
    }
}
