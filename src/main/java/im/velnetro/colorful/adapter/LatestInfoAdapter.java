/*
 * Binds a list of Article objects to rows showing title, description, date, an optional category
 * badge, a video marker and a thumbnail. Titles of articles the fragment reports as read get a
 * different color. The description goes to one of two text views, depending on whether the badge
 * or the video marker is showing. Each row's holder is cached as the view's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.LatestInfoFragment2;
import im.velnetro.colorful.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LatestInfoAdapter extends BaseAdapter{
    private List<Article> articles;
    private LayoutInflater inflater;
    /**
     * Formats recommend times as year-month-day in the device's default time zone; for example,
     * 86400000 ms formats as 1970-01-02 when that zone is UTC.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private LatestInfoFragment2 fragment;

    public LatestInfoAdapter(LatestInfoFragment2 fragment, LayoutInflater inflater,List<Article> articles){
        this.inflater = inflater;
        this.articles = articles;
        this.fragment = fragment;
    }

    /**
     * Creates and attaches a holder the first time a view is seen, so freshly inflated and
     * recycled views both end up with one.
     */
    private LatestInfoHolder getHolder(View view) {
        LatestInfoHolder holder = (LatestInfoHolder)view.getTag();
        if(holder == null){
            holder = new LatestInfoHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        // The list is used as given and must not be null.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_latest_info, null);
        }
        final LatestInfoHolder holder = getHolder(convertView);

        final Article article = articles.get(position);

        holder.title.setText(article.getTitle());

        // Both colors are set explicitly so a recycled row never keeps the previous article's
        // color.
        if(fragment.isRead(article.getId())){
            holder.title.setTextColor(fragment.getResources().getColor(R.color.new_guidance));
        }else {
            holder.title.setTextColor(fragment.getResources().getColor(R.color.black));
        }

        // Reset first so that a recycled row which showed a video article does not keep the
        // marker.
        holder.videoIcon.setVisibility(View.GONE);
        // type 3 is a video article
        if(article.getType() != null && article.getType().intValue() == 3){
            holder.videoIcon.setVisibility(View.VISIBLE);
        }

        // A null recommend time shows a fixed placeholder text instead of a date.
        holder.dateView.setText(article.getRecommendTime() == null ? "未知时间" : dateFormat.format(new Date(article.getRecommendTime())));
        // Made visible before the switch. A null type or type 0 hides it, types 1 to 5 set a
        // label, and any other value leaves it visible with its current text.
        holder.iconTypeView.setVisibility(View.VISIBLE);
        if(article.getIconType() == null){
            holder.iconTypeView.setVisibility(View.GONE);
        }else {
            switch (article.getIconType()){
                case 0:
                    holder.iconTypeView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.iconTypeView.setText("精华");
                    break;
                case 2:
                    holder.iconTypeView.setText("专题");
                    break;
                case 3:
                    holder.iconTypeView.setText("原创");
                    break;
                case 4:
                    holder.iconTypeView.setText("网站推荐");
                    break;
                case 5:
                    holder.iconTypeView.setText("活动");
                    break;
            }
        }
        // Reads the visibility just set above to pick the description view, so this step must stay
        // after the badge and video steps.
        if(holder.iconTypeView.getVisibility() == View.VISIBLE || holder.videoIcon.getVisibility() == View.VISIBLE){
            holder.contentSingle.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);
            holder.contentSingle.setText(article.getArtDesc());
        }else {
            holder.contentSingle.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(article.getArtDesc());
        }

        // The thumbnail load is tied to the fragment's lifecycle and shows a default icon while it
        // loads.
        com.bumptech.glide.Glide.with(fragment).load(AppUtils.appendImageSizeDp(article.getThumbnail(), 99,74)).placeholder(R.drawable.information_icon).centerCrop().into(holder.thumbnail);

        return convertView;
    }


}
