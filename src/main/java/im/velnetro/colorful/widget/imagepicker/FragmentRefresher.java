/*
 * Delayed task that shows the fragment's progress indicator, but only if the fragment's enabled
 * flag is still set when it runs.
 */
package im.velnetro.colorful.widget.imagepicker;

class FragmentRefresher implements Runnable {
    final ImagePageFragment fragment;

    FragmentRefresher(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.enabled) {
            fragment.showProgress();
        }
    }
}
