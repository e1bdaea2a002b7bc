/*
 * Asks the fragment of the page now shown in the pager to load its current image, which may reuse
 * or download the original.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

class OptionsClickListener
    implements android.view.View.OnClickListener
{
    final ImagePagerActivity activity;

    OptionsClickListener(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }

    public void onClick(View view)
    {
        activity.pagerAdapter.getFragment(activity.viewPager.getCurrentItem()).loadCurrentImage();
    }
}
