/*
 * Gson type token for LinkedHashMap<Long, String>, so the selection JSON can be parsed back into
 * an ordered id-to-path map.
 */
package im.velnetro.colorful.widget.imagepicker;

import java.util.LinkedHashMap;

class SelectedImagesTypeToken extends com.google.gson.reflect.TypeToken<LinkedHashMap<Long, String>> {
    final ImagePickerActivity activity;

    SelectedImagesTypeToken(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
