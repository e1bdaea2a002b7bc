/*
 * Caches one comment row's views so recycled rows skip repeated lookups.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder2 {
	ImageView avatar;
	TextView name;
	TextView content;
	TextView date;
	TextView myComment;
	TextView articleTitle;
}
