/*
 * Toggles the clicked view and puts the current pager image into originalImages when it becomes
 * selected, removing it when deselected, then refreshes the done result.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;

class SelectClickListener
    implements android.view.View.OnClickListener
{
    final ImagePagerActivity activity;

    SelectClickListener(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }

    public void onClick(View view)
    {
        // The view's state is flipped first, so the following check reads the new state.
        view.setSelected(!view.isSelected());
        ImageItem imageitem = (ImageItem)activity.images.get(activity.viewPager.getCurrentItem());
        if (view.isSelected())
            activity.originalImages.put(Long.valueOf(imageitem.getId()), imageitem.getPath());
        else
            activity.originalImages.remove(Long.valueOf(imageitem.getId()));
        activity.updateDoneResult();
    }
}
