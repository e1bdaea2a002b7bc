/*
 * Holds the avatar, account text and clear button of one item_history_account row.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryAccountViewHolder {
	final HistoryAccountAdapter adapter;

	public final CircleImageView avatar;

	public final TextView accountText;

	public final ImageView clearButton;

	public final View itemView;


	public HistoryAccountViewHolder(HistoryAccountAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
		this.accountText = (TextView) itemView.findViewById(R.id.account_tv);
		this.clearButton = (ImageView) itemView.findViewById(R.id.accountClearImg);

		// Tagging here is what lets HistoryAccountAdapter.getView read the holder back from a
		// recycled row, so construction must come before any getTag.
		itemView.setTag(this);
		this.itemView = itemView;
	}

}
