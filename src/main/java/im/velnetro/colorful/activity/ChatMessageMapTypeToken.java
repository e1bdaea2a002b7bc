/*
 * Gson TypeToken that captures LinkedHashMap<Long, String>, so the generic key and value types
 * survive erasure when parsing JSON; the activity is only stored.
 */
package im.velnetro.colorful.activity;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class ChatMessageMapTypeToken extends TypeToken<LinkedHashMap<Long, String>> {

    final ChatActivity activity;

    ChatMessageMapTypeToken(ChatActivity activity) {
        this.activity = activity;
    }
}
