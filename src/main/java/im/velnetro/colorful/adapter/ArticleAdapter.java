/*
 * Binds a list of Article records to item_take_notes rows. Each row shows a day count, a trimmed
 * title, the author nickname, a cover image and a circular author avatar. Rows are recycled
 * through the ArticleViewHolder kept in each row's tag, and images load through Glide bound to the
 * owning fragment.
 */
package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Article;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.LatestInfoFragment3;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Article> articles;
	private LatestInfoFragment3 fragment;
	private Context context;

	public ArticleAdapter(Context context, LatestInfoFragment3 fragment) {
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero rows until setArticles supplies a list.
		return articles != null ? articles.size() : 0;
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
		ArticleViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_take_notes, parent, false);
			holder = new ArticleViewHolder(this, convertView);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		Article article = articles.get(position);
		// Shows the duration followed by the days character; for example, 5 becomes "5天".
		holder.day.setText(AppUtils.numberOrZero(article.getDur()) + "天");
		holder.theme.setText(article.getTitle().trim());
		holder.userName.setText(article.getNickName());

		// The cover is requested at the full screen width converted to dp and 144 dp high. The
		// cast means the constructor's context must be an Activity.
		Glide
				.with(fragment)
				.load(AppUtils.appendImageSizeDp(article.getThumbnail(),
                        DisplayUtils.pxToDp(AppUtils.getDisplayMetrics((Activity)context).widthPixels), 144))
				.placeholder(R.drawable.information_icon).centerCrop().into(holder.bgLayout);
        Glide.with(fragment).load(AppUtils.appendImageSizeDp(article.getImgPath(), 42,42)).placeholder(R.drawable.default_avatar126)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into(holder.avatar);
		return convertView;
	}

}
