/*
 * Feeds a list of HofBean ranking groups to a list view, one row per group, showing the group
 * title and up to its first three ranked users with circular avatars. Rows reuse a HotRankHolder
 * stored as the view tag. Each filled slot gets a click listener that opens that user's personal
 * page through the fragment. setRankList swaps the data and triggers a rebind, and until it is
 * called the adapter reports no rows.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.List;

public class HotRankAdapter extends BaseAdapter{
    private List<HofBean> rankList;
    private LayoutInflater inflater;
    /**
     * Package-private so the rank click listeners can start activities through it.
     */
    Fragment fragment;

    public HotRankAdapter(LayoutInflater inflater, Fragment fragment){
        this.inflater = inflater;
        this.fragment = fragment;
    }

    /**
     * Keeps the given list itself rather than a copy, then asks attached views to redraw.
     */
    public void setRankList(List<HofBean> rankList){
        this.rankList = rankList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view can be attached before data arrives.
        return rankList !=null ? rankList.size(): 0;
    }

    @Override
    public Object getItem(int i) {
        return rankList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotRankHolder holder = null;
        // A new row is inflated against the parent without being attached to it, and its holder is
        // stored as the tag; a recycled row gives back its holder from the tag.
        if (view == null){
            view = inflater.inflate(R.layout.item_hot_fragment, viewGroup, false);
            holder = new HotRankHolder(this, view);
            view.setTag(holder);
        }else {
            holder = (HotRankHolder)view.getTag();
        }
        final HofBean item = (HofBean)getItem(i);
        holder.title.setText(item.getDescV2());
        // A group whose list is null or empty shows the empty layout instead of the rank layout.
        if(item.getList() != null && item.getList().size() > 0){
            holder.rankLayout.setVisibility(View.VISIBLE);
            holder.emptyLayout.setVisibility(View.GONE);
            // The first user's avatar URL is built for a square of avatar_size_manager pixels. It
            // is shown through Glide with a default placeholder and center crop, then a circle
            // crop that draws bitmaps from Glide's shared pool.
            String url = AppUtils.appendImageSize(item.getList().get(0).getImgUrl(), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_manager),fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_manager));
            Glide.with(fragment).load(url).placeholder(R.drawable.velnetro_img_default_android).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get((Context) fragment.getActivity()).getBitmapPool())).into(holder.userImg1);
            holder.userName1.setText(item.getList().get(0).getNickName());
            holder.userView1.setOnClickListener(new FirstRankClickListener(this, item));
            // Slots two and three are filled only when the list reaches that size. For example,
            // with two users slot 2 is shown, and slot 3's avatar and rank image are hidden and
            // its name cleared.
            if(item.getList().size() > 1){
                holder.rankImg2.setVisibility(View.VISIBLE);
                holder.userImg2.setVisibility(View.VISIBLE);
                Glide.with(fragment).load(AppUtils.appendImageSize(item.getList().get(1).getImgUrl(), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_manager),fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_manager))).placeholder(R.drawable.velnetro_img_default_android).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get((Context) fragment.getActivity()).getBitmapPool())).into(holder.userImg2);
                holder.userName2.setText(item.getList().get(1).getNickName());
                holder.userView2.setOnClickListener(new SecondRankClickListener(this, item));
                if(item.getList().size() > 2){
                    holder.userImg3.setVisibility(View.VISIBLE);
                    holder.rankImg3.setVisibility(View.VISIBLE);
                    Glide.with(fragment).load(AppUtils.appendImageSize(item.getList().get(2).getImgUrl(), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_manager),fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_manager))).placeholder(R.drawable.velnetro_img_default_android).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get((Context) fragment.getActivity()).getBitmapPool())).into(holder.userImg3);
                    holder.userName3.setText(item.getList().get(2).getNickName());
                    holder.userView3.setOnClickListener(new ThirdRankClickListener(this, item));
                }else {
                    holder.userImg3.setVisibility(View.GONE);
                    holder.rankImg3.setVisibility(View.GONE);
                    holder.userName3.setText("");
                }
            }else {
                // With a single user both lower slots are hidden and their names cleared, because
                // a recycled row may still show them.
                holder.rankImg2.setVisibility(View.GONE);
                holder.userName2.setText("");
                holder.userImg2.setVisibility(View.GONE);
                holder.rankImg3.setVisibility(View.GONE);
                holder.userName3.setText("");
                holder.userImg3.setVisibility(View.GONE);
            }
        }else {
            holder.rankLayout.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
