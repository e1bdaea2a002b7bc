/*
 * Lists previously used accounts and filters them by phone prefix. setAccounts swaps in a list and
 * notifies. HistoryAccountFilter keeps a full copy in allAccounts and writes each filtered result
 * back into accounts, which getCount reads.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.HistoryAccount;

import java.util.ArrayList;
import java.util.List;

public class HistoryAccountAdapter extends BaseAdapter implements Filterable {
	ArrayList<HistoryAccount> allAccounts;
	List<HistoryAccount> accounts;
	private LayoutInflater inflater;
	private Context context;

	public HistoryAccountAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setAccounts(List<HistoryAccount> accounts) {
		this.accounts = accounts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, as before the first setAccounts, counts as 0 rows.
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_history_account, viewGroup, false);
			// The holder constructor tags the row with itself, which is how the else branch later
			// finds it.
			new HistoryAccountViewHolder(this, view);
		} else {
			HistoryAccountViewHolder holder = (HistoryAccountViewHolder) view.getTag();
		}

		return view;
	}

	private HistoryAccountFilter filter;
	@Override
	public Filter getFilter() {
		// Created on first request and then reused, so the allAccounts snapshot it fills persists.
		if (filter == null){
			filter = new HistoryAccountFilter(this);
		}
		return filter;
	}
}
