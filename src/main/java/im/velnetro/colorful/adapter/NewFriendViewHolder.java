/*
 * Caches the six child views of a new-friend row, so getView looks them up only once per inflated
 * view.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewFriendViewHolder {
	public ImageView avatarView;
	public TextView nameView;
	public TextView sexView;
    public TextView levelView;
	public TextView statusView;
	public TextView descView;
}
