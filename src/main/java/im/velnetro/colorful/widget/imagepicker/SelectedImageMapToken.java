/*
 * A Gson TypeToken capturing the same LinkedHashMap<Long, String> type as ImageMapToken, for typed
 * JSON parsing.
 */
package im.velnetro.colorful.widget.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class SelectedImageMapToken extends TypeToken<LinkedHashMap<Long, String>>
{
    final ImagePagerActivity activity;

    SelectedImageMapToken(ImagePagerActivity imagePagerActivity)
    {
        activity = imagePagerActivity;
    }
}
