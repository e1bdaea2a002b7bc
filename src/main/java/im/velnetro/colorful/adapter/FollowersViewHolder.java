/*
 * Caches the child views of an item_fans row for FollowersAdapter, so each inflated row runs its
 * view lookups once.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class FollowersViewHolder {

	final FollowersAdapter adapter;
	ImageView avatar;
	TextView nicknameView;
	TextView signatureView;
	ImageView relationIcon;
	TextView sexView;
	TextView levelView;

	/**
	 * Uses the same layout ids as the fans holder, but reads the nickname view as a plain
	 * TextView.
	 */
	public FollowersViewHolder(FollowersAdapter adapter, View view) {
		this.adapter = adapter;
		this.avatar = (ImageView) view.findViewById(R.id.imageView);
		this.sexView = (TextView) view.findViewById(R.id.tvSex);
		this.relationIcon = (ImageView) view.findViewById(R.id.relationImg);
		this.nicknameView = (TextView) view.findViewById(R.id.textView);
		this.signatureView = (TextView) view.findViewById(R.id.textView2);
		this.levelView = (TextView) view.findViewById(R.id.textView3);
	}
}
