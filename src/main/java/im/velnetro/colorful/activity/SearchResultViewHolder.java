/*
 * Caches the avatar, name and content views of one search result row between getView calls.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {

    ImageView imageView;

    TextView nameView;

    TextView contentView;

}
