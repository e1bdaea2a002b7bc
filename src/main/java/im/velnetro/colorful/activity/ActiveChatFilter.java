/*
 * Accepts a channel id only when it equals the chat screen's own channel id and that screen is
 * currently marked active.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.callback.UrlFilter;

class ActiveChatFilter
        implements
        UrlFilter {
    private final ChatActivity activity;

    ActiveChatFilter(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(String channelId) {
        return activity.channelId.equals(channelId) && activity.isActive;
    }
}
