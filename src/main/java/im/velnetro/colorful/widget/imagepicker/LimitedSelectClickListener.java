/*
 * Toggles whether the current pager image is in selectedImages, keyed by image id with its path as
 * the value, and refuses to add once maxCount is reached.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.view.View;
import android.widget.Toast;

class LimitedSelectClickListener
    implements android.view.View.OnClickListener
{
    final ImagePagerActivity activity;

    LimitedSelectClickListener(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }

    public void onClick(View view)
    {
        // The cap applies only when the clicked view is not selected. For example, with maxCount 9
        // and nine entries, clicking an unselected view shows the toast, while a selected view can
        // still be clicked.
        if (activity.selectedImages.size() >= activity.maxCount && !view.isSelected())
        {
            Toast.makeText(activity, (new StringBuilder()).append("\u6700\u591A\u53EA\u80FD\u9009\u62E9").append(activity.maxCount).append("\u5F20").toString(), 0).show();
        } else
        {
            ImageItem imageitem = (ImageItem)activity.images.get(activity.viewPager.getCurrentItem());
            // The navigation icon's current state decides between adding and removing; that state
            // is then flipped, so the icon and the map stay in step.
            if (!activity.getNavigationRightIconView().isSelected())
                activity.selectedImages.put(Long.valueOf(imageitem.getId()), imageitem.getPath());
            else
                activity.selectedImages.remove(Long.valueOf(imageitem.getId()));
            activity.getNavigationRightIconView().setSelected(!activity.getNavigationRightIconView().isSelected());
            activity.updateDoneResult();
        }
    }
}
