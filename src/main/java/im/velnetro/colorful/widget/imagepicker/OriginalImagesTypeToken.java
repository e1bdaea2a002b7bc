/*
 * Gson type token capturing LinkedHashMap<Long, String> so JSON for the original-image map can be
 * parsed into it.
 */
package im.velnetro.colorful.widget.imagepicker;

import java.util.LinkedHashMap;

class OriginalImagesTypeToken extends com.google.gson.reflect.TypeToken<LinkedHashMap<Long, String>> {
    final ImagePickerActivity activity;

    OriginalImagesTypeToken(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
