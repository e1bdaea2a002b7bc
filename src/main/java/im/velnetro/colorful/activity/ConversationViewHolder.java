/*
 * Caches a conversation row's avatar, name and count views, so recycled rows skip findViewById.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ConversationViewHolder {
	ImageView avatar;

	TextView name;

	TextView count;
}
