package im.velnetro.colorful.activity;

/**
 * Scrolls the selected-contacts strip to its right edge so the latest selection is visible. The
 * scroll target is the right edge of the strip's first child, so the strip must have at least one
 * child when this runs.
 */
class ScrollToEndRunnable implements Runnable {

    private final ContactsChooseActivity activity;

    ScrollToEndRunnable(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.selectedScroll.smoothScrollTo(activity.selectedScroll.getChildAt(0).getRight(), 0);
    }

}
