/*
 * Listener for the album list's closing animation, which marks the activity busy while it runs and
 * hides the list and touch panel when it ends.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideToolbarAnimatorListener extends AnimatorListenerAdapter {
    final ImagePickerActivity activity;
    final boolean multiSelect;
    final String path;

    HideToolbarAnimatorListener(ImagePickerActivity activity, boolean multiSelect, String path) {
        this.activity = activity;
        this.multiSelect = multiSelect;
        this.path = path;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.busy = false;
        activity.folderList.setVisibility(View.GONE);
        activity.touchPanel.setVisibility(View.GONE);
        // Folder images load only after the list is gone, and only when the flag is set.
        if (multiSelect) {
            activity.loadFolderImages(path, false);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.busy = true;
    }
}
