package im.velnetro.colorful.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

/**
 * 联系人搜索结果
 */
class ContactsAdapter extends BaseAdapter {
	final ContactsListFragment fragment;
	final Fragment imageOwner;
	
	ContactsAdapter(ContactsListFragment fragment, Fragment imageOwner) {
		this.fragment = fragment;
		this.imageOwner = imageOwner;
	}

	@Override
	public int getCount() {
		return fragment.allContacts.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.allContacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = fragment.inflater.inflate(R.layout.item_contact, null);
			view.findViewById(R.id.contact_title_tv).setVisibility(View.GONE);
			view.findViewById(R.id.new_friend_tip_iv).setVisibility(View.GONE);
			view.findViewById(R.id.ivCheck).setVisibility(View.GONE);
		}
		Contact contact = fragment.allContacts.get(position);
		int size = fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
		Glide.with(imageOwner)
				.load(AppUtils.appendImageSizeWithStyle(contact.getImgPath(), size, size, true))
				.placeholder(R.drawable.default_avatar120)
				.centerCrop()
				.bitmapTransform(new Transformation[]{new MaskTransformation(fragment.getActivity(), R.drawable.mask120)})
				.into((ImageView) view.findViewById(R.id.ivAvatar));
		((TextView) view.findViewById(R.id.tvName)).setText(contact.getNickename());
		return view;
	}
}
