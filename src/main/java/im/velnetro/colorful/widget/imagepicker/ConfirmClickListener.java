/*
 * Confirms the picker's selection. With an empty selectedImages it only shows a toast. Otherwise
 * it serializes the map to JSON, returns it with RESULT_OK (-1) and finishes the activity.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import im.velnetro.colorful.util.JsonUtils;

class ConfirmClickListener
    implements android.view.View.OnClickListener
{
    final ImagePagerActivity activity;

    ConfirmClickListener(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }

    public void onClick(View view)
    {
        if (activity.selectedImages.size() == 0)
        {
            Toast.makeText(activity, "\u4F60\u8FD8\u6CA1\u6709\u9009\u62E9\u56FE\u7247", 0).show();
        } else
        {
            String s = JsonUtils.toJson(activity.selectedImages);
            // The extra is put on the activity's own launch intent, which then goes back as the
            // result.
            Intent intent = activity.getIntent().putExtra("extra_selected_image_data", s);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
