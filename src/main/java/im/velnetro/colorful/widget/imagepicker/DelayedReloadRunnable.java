/*
 * Runs two seconds after a page change and hides the index only if indexHintCount still equals the
 * value captured then, so only the latest change hides it.
 */
package im.velnetro.colorful.widget.imagepicker;

class DelayedReloadRunnable
    implements Runnable
{
    final PageChangeListener pageListener;
    final int position;

    DelayedReloadRunnable(PageChangeListener pagechangelistener, int i)
    {
        pageListener = pagechangelistener;
        position = i;
    }

    public void run()
    {
        if (position == pageListener.activity.indexHintCount)
            pageListener.activity.hideIndex();
    }
}
