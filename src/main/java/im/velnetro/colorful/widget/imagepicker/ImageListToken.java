/*
 * A Gson TypeToken that captures the generic type ArrayList<ImageItem>, so JSON can be parsed into
 * that typed list.
 */
package im.velnetro.colorful.widget.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ImageListToken extends TypeToken<ArrayList<ImageItem>>
{
    final ImagePagerActivity activity;

    ImageListToken(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }
}
