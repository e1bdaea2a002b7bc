/*
 * Scrolls the picker grid back to its first item; it runs after a new album's images are shown.
 */
package im.velnetro.colorful.widget.imagepicker;

class ScrollToTopRunnable implements Runnable {
    final LoadImagesTask task;

    ScrollToTopRunnable(LoadImagesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.gridView.setSelection(0);
    }
}
