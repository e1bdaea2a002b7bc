/*
 * If the fragment's activity still exists and is not finishing, this runnable asks that
 * ImagePagerActivity to update its view-original button with false.
 */
package im.velnetro.colorful.widget.imagepicker;

class DelayedRefreshRunnable implements Runnable {

    final DownloadCallback callback;

    DelayedRefreshRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // DownloadCallback posts this only after it has checked the instanceof.
        if (callback.fragment.getActivity() != null && !callback.fragment.getActivity().isFinishing()) {
            ((ImagePagerActivity) callback.fragment.getActivity()).updateViewOriginalButton(false);
        }
    }
}
