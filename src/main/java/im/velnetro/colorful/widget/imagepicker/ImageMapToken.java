/*
 * A Gson TypeToken for LinkedHashMap<Long, String>, so JSON can be parsed into a map that keeps
 * insertion order.
 */
package im.velnetro.colorful.widget.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class ImageMapToken extends TypeToken<LinkedHashMap<Long, String>>
{
    final ImagePagerActivity activity;

    ImageMapToken(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }
}
