/*
 * Caches the three TextViews of one goods row so BuyRolesAdapter skips findViewById on reuse.
 */
package im.velnetro.colorful.activity;

import android.widget.TextView;

class GoodsItemViewHolder{
	TextView countView;
	TextView priceView;
	TextView descView;
}
