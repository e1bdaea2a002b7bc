/*
 * Menu entry that opens the publish screen with this single image, then closes the dialog and
 * hides the host's bars again.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class ShareImageClickListener implements View.OnClickListener {
    final ImagePageFragment fragment;
    final String path;
    final CommonListDialogBuilder dialog;

    ShareImageClickListener(ImagePageFragment fragment, String path, CommonListDialogBuilder dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The screen takes an array of paths, so the one path is wrapped; the from extra tells it
        // that the image pager started it.
        String[] paths = new String[]{ path };
        Intent intent = new Intent(fragment.getActivity(), CirclePublishActivity.class);
        intent.putExtra("paths", paths);
        intent.putExtra("from", "from_image_pager");
        fragment.startActivity(intent);
        dialog.dismiss();
        fragment.host.hideStatusBarAndNavigationBar();
    }
}
