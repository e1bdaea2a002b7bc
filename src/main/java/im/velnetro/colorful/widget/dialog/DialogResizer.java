/*
 * Runs once CustomDialog has laid out its content. If the root view is no taller than screen
 * height × ratio, the window height is set to -2; otherwise it is capped at that height, e.g. 1920
 * px × 0.8 gives 1536 px. Width becomes 80% of the screen width.
 */
package im.velnetro.colorful.widget.dialog;

import android.util.DisplayMetrics;
import android.view.WindowManager;

class DialogResizer implements Runnable {
    final CustomDialog dialog;

    DialogResizer(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        DisplayMetrics metrics = this.dialog.getContext().getResources().getDisplayMetrics();
        int maxHeight = (int)((float)metrics.heightPixels * this.dialog.ratio);
        params.height = this.dialog.rootView.getHeight() <= maxHeight?-2: maxHeight;
        params.width = (int)((double)metrics.widthPixels * 0.8D);
        this.dialog.getWindow().setAttributes(params);
    }
}
