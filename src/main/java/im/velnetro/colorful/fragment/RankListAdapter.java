package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.bean.RankBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

class RankListAdapter extends BaseAdapter {
    final RankingFragment fragment;

    RankListAdapter(RankingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        return fragment.rankBeans != null ? fragment.rankBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return fragment.rankBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            RankViewHolder holder = new RankViewHolder(fragment);
            view = fragment.inflater.inflate(R.layout.item_ranking, viewGroup, false);
            holder.rankNumView = (TextView) view.findViewById(R.id.ranking_num);
            holder.avatarView = (ImageView) view.findViewById(R.id.ranking_avatar);
            holder.nameView = (TextView) view.findViewById(R.id.ranking_name);
            holder.levelView = (TextView) view.findViewById(R.id.ranking_level);
            view.setTag(holder);
        }
        RankViewHolder holder = (RankViewHolder) view.getTag();
        if (i == 0) {
            holder.rankNumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sport_cycle_rank_list_img_gold, 0, 0, 0);
            holder.rankNumView.setText("");
        } else if (i == 1) {
            holder.rankNumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sport_cycle_rank_list_img_silver, 0, 0, 0);
            holder.rankNumView.setText("");
        } else if (i == 2) {
            holder.rankNumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sport_cycle_rank_list_img_bronze, 0, 0, 0);
            holder.rankNumView.setText("");
        } else {
            holder.rankNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.rankNumView.setText(String.valueOf(i + 1));
        }
        RankBean rankBean = (RankBean)getItem(i);
        holder.nameView.setText(rankBean.getNickName());
        holder.levelView.setText(rankBean.getRakeData());

        Glide.with(fragment)
                .load(AppUtils.appendImageSizeDp(rankBean.getImgUrl(), 126.0F, 126.0F)).placeholder(R.drawable.velnetro_img_default_android)
                .centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) fragment.getActivity()).getBitmapPool()))
                .into(holder.avatarView);

        return view;
    }
}
