/*
 * Reacts to each page selection. It turns the view-original button on only when the page's path
 * contains "http", and updates the selection state. In picker mode it sets an "n/total" title; in
 * read-only mode with more than one image it shows an index hint, which a runnable hides two
 * seconds later. It may also start the lazy load of the newly shown fragment.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;

import im.velnetro.colorful.net.AppConfig;

class PageChangeListener
    implements OnPageChangeListener
{
    final ImagePagerActivity activity;
    final int position;

    PageChangeListener(ImagePagerActivity imagePagerActivity, int i)
    {
        activity = imagePagerActivity;
        position = i;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        if (activity.imagesPath == null || TextUtils.isEmpty(activity.imagesPath[i]) || !activity.imagesPath[i].contains("http"))
            activity.updateViewOriginalButton(false);
        else
            activity.updateViewOriginalButton(true);
        activity.updateSelectState(i);
        if (!activity.readOnly)
        {
            if (activity.images != null)
                activity.setNavigationTitle((new StringBuilder()).append(i + 1).append("/").append(activity.images.size()).toString());
        } else
        if (activity.imagesPath.length != 1)
        {
            // Each change increments indexHintCount; the runnable captures the new value and hides
            // the hint only if no later change has incremented it again.
            activity.indexHintCount = 1 + activity.indexHintCount;
            activity.indexView.setText((new StringBuilder()).append(i + 1).append("/").append(activity.imagesPath.length).toString());
            activity.showIndexDelayed();
            int j = activity.indexHintCount;
            activity.indexView.postDelayed(new DelayedReloadRunnable(this, j), 2000L);
        }
        // The lazy load runs only in read-only mode with preload off and noEvent unset. Even then,
        // it needs indexVisible to be false or this listener to have been built for position 0.
        // indexVisible is cleared after every selection.
        if ((!activity.indexVisible || position == 0) && !AppConfig.isPreloadEnabled() && activity.readOnly && !activity.noEvent)
        {
            ImagePageFragment imagefragmentholder = activity.pagerAdapter.getFragment(activity.viewPager.getCurrentItem());
            if (imagefragmentholder != null)
                imagefragmentholder.loadImages();
        }
        activity.indexVisible = false;
    }
}
