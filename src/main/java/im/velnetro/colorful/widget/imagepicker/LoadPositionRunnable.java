/*
 * Hides the activity's index only if indexHintCount still equals the count captured at
 * construction, so a run that a later change has overtaken does nothing.
 */
package im.velnetro.colorful.widget.imagepicker;

class LoadPositionRunnable
    implements Runnable
{
    final ImagePagerActivity activity;
    final int position;

    LoadPositionRunnable(ImagePagerActivity imagePagerActivity, int i)
    {
        activity = imagePagerActivity;
        position = i;
    }

    public void run()
    {
        if (position == activity.indexHintCount)
            activity.hideIndex();
    }
}
