/*
 * Feeds a list view from AddPhoneContactsActivity.contacts, reading that list directly on every
 * call, so the activity must call notifyDataSetChanged after changing it. Each row shows the
 * avatar, the contact name and the app nickname, plus an action label. The label's look and
 * enabled state follow the contact's friend and waiting flags. Tapping the label goes to
 * AddContactClickListener with the row's contact and position.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.bean.LocalUserContacts;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class AddContactAdapter extends BaseAdapter {
    final AddPhoneContactsActivity activity;

    AddContactAdapter(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }
    public int getCount() {
        return activity.contacts.size();
    }

    public Object getItem(int i) {
        return activity.contacts.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return i;
    }

    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final LocalUserContacts contact = activity.contacts.get(i);
        ContactViewHolder holder = null;
        View view = convertView;
        // Rows are recycled: a new row is inflated and its views cached in a ContactViewHolder tag
        // only when there is no view to reuse; otherwise the cached holder is read back from the
        // tag.
        if (convertView == null) {
            holder = new ContactViewHolder();
            view = activity.mLayoutInflater.inflate(R.layout.item_add_contact, null);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar_iv);
            holder.nameText = (TextView) view.findViewById(R.id.nickname_tv);
            holder.subtitleText = (TextView) view.findViewById(R.id.name_tv);
            holder.extraText = (TextView) view.findViewById(R.id.add_contact_tv);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }
        // The avatar URL gets the normal avatar pixel size appended for both width and height,
        // then is center-cropped and masked; the placeholder shows until the load finishes.
        Glide.with(activity).load(AppUtils.appendImageSize(contact.getHeadImg(),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_avatar144)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                .into(holder.avatar);
        holder.nameText.setText(contact.getContactsName());
        // The label is reset to the enabled add state on every bind, because a recycled row may
        // still carry the disabled look of another contact.
        holder.extraText.setTextColor(activity.getResources().getColor(R.color.blue));
        holder.extraText.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
        holder.extraText.setText("添加");
        holder.extraText.setEnabled(true);
        if (contact.getIsFriend()) {
            holder.extraText.setTextColor(activity.getResources().getColor(R.color.navigation_text_no_click));
            holder.extraText.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            holder.extraText.setText("已添加");
            holder.extraText.setEnabled(false);
        }
        // This check runs after the friend check, so a contact flagged both as friend and waiting
        // ends up with the waiting label.
        if (contact.isWait) {
            holder.extraText.setTextColor(activity.getResources().getColor(R.color.navigation_text_no_click));
            holder.extraText.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            holder.extraText.setText("等待验证");
            holder.extraText.setEnabled(false);
        }
        // A new listener is made on each bind, capturing this row's contact and position, so a
        // recycled label never acts on an earlier contact.
        holder.extraText.setOnClickListener(new AddContactClickListener(this, contact, i));
        holder.extraText.setTag(contact.getRid());
        // The subtitle is the app name, a colon, then the contact's nickname.
        holder.subtitleText.setText(activity.getString(R.string.app_name) + ":");
        holder.subtitleText.append(contact.getNickname());
        return view;
    }
}
