/*
 * Lists the search results held in PhoneManagerActivity.filteredContacts, which SearchTextWatcher3
 * fills before setting this adapter. Rows reuse the phone contact layout but hide the section
 * title. The check icon follows each contact's selected flag.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

/**
 * 手机联系人的适配器
 */
class SearchContactAdapter extends BaseAdapter {
    final PhoneManagerActivity activity;

    SearchContactAdapter(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.filteredContacts.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the contact; callers wanting the item must read
        // filteredContacts.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneContactItem item = activity.filteredContacts.get(position);
        ContactViewHolder2 holder = null;
        View view = convertView;
        // Views are inflated and cached in a ContactViewHolder2 only for a new row; a recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            holder = new ContactViewHolder2();
            view = activity.mLayoutInflater.inflate(R.layout.item_phone_contact, null);
            holder.nameView = (TextView) view.findViewById(R.id.contact_name_tv);
            holder.phoneView = (TextView) view.findViewById(R.id.contact_phone_num_tv);
            holder.titleView = (TextView) view.findViewById(R.id.title_tv);
            holder.chooseIcon = (ImageView) view.findViewById(R.id.choose_iv);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder2) view.getTag();
        }
        holder.titleView.setVisibility(View.GONE);
        holder.nameView.setText(item.name);
        holder.phoneView.setText(item.phoneNum);
        // The phone number tagged on the icon identifies the row's contact for any code that reads
        // the tag.
        holder.chooseIcon.setTag(item.phoneNum);
        if (item.selected) {
            holder.chooseIcon.setImageResource(R.drawable.multi_choice_click);
        } else {
            holder.chooseIcon.setImageResource(R.drawable.multi_choice_n);
        }
        return view;
    }
}
