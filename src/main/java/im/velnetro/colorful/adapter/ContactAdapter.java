package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<Contact> contacts = new ArrayList<Contact>();
    private Context context;
    private Activity activity;
    private Fragment fragment;
    private boolean showCheck = false;
    private int type = 0;
    TextView newFriendTip;

    public ContactAdapter(Activity activity,LayoutInflater inflater, List<Contact> arrs, boolean showCheck) {
        this.inflater = inflater;
        this.activity = activity;
        this.context = activity;
        this.contacts = arrs;
        this.showCheck = showCheck;
    }

    public ContactAdapter(Fragment pFragment, LayoutInflater inflater, List<Contact> arrs,
            boolean showCheck, int type) {
        this.inflater = inflater;
        this.fragment = pFragment;
        this.context = fragment.getActivity();
        this.contacts = arrs;
        this.showCheck = showCheck;
        this.type = type;
    }

    /** 显示或隐藏“新的朋友”上的未读提示 */
    public void setNewFriendsTip(boolean show) {
        if (newFriendTip != null) {
            newFriendTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public Contact getContact(int position) {
        return contacts.get(position);
    }


    @Override
    public int getCount() {
        return contacts==null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int arg0) {
        return getContact(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Contact contact = getContact(position);
        ContactViewHolder holder;
        if (view == null) {
            holder = new ContactViewHolder();
            view = inflater.inflate(R.layout.item_contact, null);
            holder.title = (TextView) view.findViewById(R.id.contact_title_tv);
            holder.avatar = (ImageView) view.findViewById(R.id.ivAvatar);
            holder.name = (TextView) view.findViewById(R.id.tvName);
            holder.newFriendTip = (TextView) view.findViewById(R.id.new_friend_tip_iv);
            holder.checkBox = (ImageView) view.findViewById(R.id.ivCheck);
            view.setTag(holder);
        } else
            holder = (ContactViewHolder) view.getTag();

        holder.newFriendTip.setVisibility(View.GONE);
        if (contact.getTitle().equals("↑")) {
            holder.title.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(contact.getTitle());
        } else if (contact.getTitle().equals(this.contacts.get(position - 1).getTitle())) {
            holder.title.setVisibility(View.GONE);
        } else if (!contact.getTitle().equals(this.contacts.get(position - 1).getTitle())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(contact.getTitle());
        }

        RequestManager mGlideRequestManager;
        if ( activity != null ) {
            mGlideRequestManager = Glide.with( activity );
        } else {
            mGlideRequestManager = Glide.with( fragment );
        }
        switch (this.type) {
        case 0:
            mGlideRequestManager.load( AppUtils.appendImageSizeWithStyle( contact.getImgPath(),
                            context.getResources().getDimensionPixelSize( R.dimen.avatar_size_small ),
                            context.getResources().getDimensionPixelSize( R.dimen.avatar_size_small ),
                            true ) )
                    .placeholder( R.drawable.default_avatar120 )
                    .centerCrop()
                    .bitmapTransform(new Transformation[]{new MaskTransformation(context, R.drawable.mask120)})
                    .into( holder.avatar );
            break;
        case 1:
            if (position == 0) {
            	mGlideRequestManager.load( "")
                .placeholder( context.getResources().getDrawable(R.drawable.group_chat))
                .into( holder.avatar );
            } else if ( position == 1 ) {
            	mGlideRequestManager.load( "" )
                        .placeholder( context.getResources().getDrawable(R.drawable.my_clubs))
                        .into( holder.avatar );
            } else {
                mGlideRequestManager.load(
                                AppUtils.appendImageSizeWithStyle(contact.getImgPath(),
                                                context.getResources().getDimensionPixelSize(
                                                        R.dimen.avatar_size_small),
                                                context.getResources().getDimensionPixelSize(
                                                        R.dimen.avatar_size_small), true))
                                .placeholder(R.drawable.default_avatar120)
                                .centerCrop()
                                .bitmapTransform(new Transformation[]{new MaskTransformation(context, R.drawable.mask120)})
                                .into(holder.avatar);
            }
            break;
        case 2:
            if (position == 0) {
            	mGlideRequestManager.load( "" )
                .placeholder( context.getResources().getDrawable(R.drawable.new_friends))
                .into( holder.avatar );
                newFriendTip = holder.newFriendTip;
                long unreadCount = ApplyFriendManager.getInstance().getCountUnread2();
                if (unreadCount > 0) {
                    newFriendTip.setVisibility(View.VISIBLE);
                    newFriendTip.setText(String.valueOf(unreadCount));
                }
            } else if (position == 1) {
            	mGlideRequestManager.load( "" )
                .placeholder( context.getResources().getDrawable(R.drawable.group_chat))
                .into( holder.avatar );
            } else if (position == 2) {
            	mGlideRequestManager.load( "" )
                        .placeholder( context.getResources().getDrawable(R.drawable.my_clubs))
                        .into( holder.avatar );
            } else {
                mGlideRequestManager.load(
                                AppUtils.appendImageSizeWithStyle(contact.getImgPath(),
                                                context.getResources().getDimensionPixelSize(
                                                        R.dimen.avatar_size_small),
                                                context.getResources().getDimensionPixelSize(
                                                        R.dimen.avatar_size_small), true))
                                .placeholder(R.drawable.default_avatar120)
                                .centerCrop()
                                .bitmapTransform(new Transformation[]{new MaskTransformation(context, R.drawable.mask120)})
                                .into(holder.avatar);
            }
            break;
        }
        holder.name.setText(contact.getNickename());
        holder.checkBox.setTag(contact.getId());

        if (showCheck) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        switch (contact.getIsChecked()) {
        case 0:
            holder.checkBox.setImageResource(R.drawable.multi_choice_unclick);
            holder.checkBox.setEnabled(false);
            break;
        case 1:
            holder.checkBox.setImageResource(R.drawable.multi_choice_click);
            break;
        case 2:
            holder.checkBox.setImageResource(R.drawable.multi_choice_n);
            break;
        }
        return view;
    }

    public void hideTip(boolean pFlag) {
        if ( newFriendTip != null ) {
            newFriendTip.setVisibility(pFlag ? View.VISIBLE : View.GONE);
            newFriendTip.setVisibility(View.GONE);
            newFriendTip.setFocusable( false );
        }
    }

}
