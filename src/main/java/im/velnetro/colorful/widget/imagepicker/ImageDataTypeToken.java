package im.velnetro.colorful.widget.imagepicker;

import java.util.LinkedHashMap;

/**
 * The subclass records the full generic type for Gson, so it rebuilds an ordered map with Long
 * keys.
 */
class ImageDataTypeToken extends com.google.gson.reflect.TypeToken<LinkedHashMap<Long, String>> {
    final ImagePickerActivity activity;

    ImageDataTypeToken(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
