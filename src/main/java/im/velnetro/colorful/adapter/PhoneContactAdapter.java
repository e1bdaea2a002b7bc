/*
 * Lists phone contacts from the list the caller passes in. It draws a letter header above the
 * first row of each run of equal initials and a check icon that reflects each contact's selected
 * flag. The adapter keeps references to the caller's lists rather than copies, so the caller's
 * later changes appear whenever the list is redrawn.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.activity.PhoneContactItem;
import im.velnetro.colorful.company.R;

import java.util.ArrayList;

public class PhoneContactAdapter extends BaseAdapter {
	private ArrayList<String> phoneNumbers = new ArrayList<String>();
	private ArrayList<PhoneContactItem> contacts = new ArrayList<PhoneContactItem>();
	private LayoutInflater inflater;

	public PhoneContactAdapter(ArrayList<String> phoneNumber, ArrayList<PhoneContactItem> contacts,Context context) {
		this.phoneNumbers = phoneNumber;
		this.contacts = contacts;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhoneContactViewHolder holder = null;
		PhoneContactItem addMemberItem = contacts.get(position);
		if (convertView == null) {
			holder = new PhoneContactViewHolder();
			convertView = inflater.inflate(R.layout.item_phone_contact, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.contact_name_tv);
			holder.phoneView = (TextView) convertView.findViewById(R.id.contact_phone_num_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.checkView = (ImageView) convertView.findViewById(R.id.choose_iv);
			convertView.setTag(holder);
		} else {
			holder = (PhoneContactViewHolder) convertView.getTag();
		}
		// The header is hidden first, so a recycled view that showed one does not carry it into a
		// row that continues a group.
		holder.titleView.setVisibility(View.GONE);
		// Example: initials A, A, B show headers on rows 0 and 2 only. Because each row is
		// compared only with the one before it, the list must be sorted by initial for each letter
		// to head a single group.
		if (position == 0) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(addMemberItem.initial);
		} else {
			// Every item's initial must be non-null, since equals is called on it.
			if (addMemberItem.initial.equals(contacts.get(position - 1).initial)) {
				holder.titleView.setVisibility(View.GONE);
			} else if (!addMemberItem.initial.equals(contacts.get(position - 1).initial)) {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(addMemberItem.initial);
			}
		}
		holder.nameView.setText(addMemberItem.name);
		holder.phoneView.setText(addMemberItem.phoneNum);
		// The check icon's tag is reset to this row's phone number on every bind, replacing the
		// value left by a recycled row.
		holder.checkView.setTag(addMemberItem.phoneNum);

		if (addMemberItem.selected) {
			holder.checkView.setImageResource(R.drawable.multi_choice_click);
		} else {
			holder.checkView.setImageResource(R.drawable.multi_choice_n);
		}
		return convertView;
	}
}
