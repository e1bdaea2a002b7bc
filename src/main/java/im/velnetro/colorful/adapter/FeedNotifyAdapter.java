/*
 * Renders feed notifications into list rows. getView binds a FeedNotifyBean by position: the
 * sender's avatar cut to a circle, content text chosen by notification type, and the sender name.
 * It also fills a right-hand slot with a remote thumbnail, a default image or a text description,
 * and adds a formatted time. Because rows are recycled, every bind first resets the content text,
 * its drawable and the visibility of the right-hand views before setting them again.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyAdapter extends BaseAdapter {
	private List<FeedNotifyBean> notifications = new ArrayList<FeedNotifyBean>();
	private LayoutInflater inflater;
	private BaseActivity activity;

	public FeedNotifyAdapter(List<FeedNotifyBean> notifications, BaseActivity activity) {
		this.notifications = notifications;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself, boxed, not the bean at that position.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		FeedNotifyBean bean = notifications.get(i);
		final FeedNotifyViewHolder holder;
		// A holder is built and tagged only for a newly inflated row; recycled rows read it back
		// from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_feed_notify, null);
			holder = new FeedNotifyViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.notify_icon);
			holder.nameView = (TextView) view.findViewById(R.id.name_tv);
			holder.contentView = (TextView) view.findViewById(R.id.content_tv);
			holder.timeView = (TextView) view.findViewById(R.id.time_tv);
			holder.image = (ImageView) view.findViewById(R.id.img);
			holder.videoIcon = view.findViewById(R.id.video_icon);
			holder.descView = (TextView) view.findViewById(R.id.des_tv);
			view.setTag(holder);
		} else {
			holder = (FeedNotifyViewHolder) view.getTag();
		}

		// Clears what an earlier bind of this recycled row may have set, since type 4 sets only
		// the drawable and unknown types set nothing.
		holder.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		holder.contentView.setText("");

		Glide.with(activity)
				.load(AppUtils.appendImageSize(bean.getSenderImg(),  activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
				.placeholder(R.drawable.default_circle_head_image_small)
				.centerCrop()
				.bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get((Context) this.activity).getBitmapPool())})
				.into(holder.icon);

		switch (bean.getType()){
			case 1: {
				// The colour span covers exactly the prefix: its 6 characters, indices 0 to 5,
				// turn blue, and the content after it keeps the default colour.
				final String tipPain = "[提醒你看]";
				SpannableString spannable = new SpannableString(tipPain + bean.getContent());
				spannable.setSpan(new ForegroundColorSpan(ColorfulApplication.getAppContext().getResources().getColor(R.color.blue_link_color)), 0, tipPain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.contentView.setText(spannable);
				break;
			}
			case 2: {
				holder.contentView.setText(bean.getContent());
				break;
			}
			case 3: {
				//回复
				holder.contentView.setText("回复你：" + bean.getContent());
				break;
			}
			// Shows only a like drawable; the text stays empty from the reset above.
			case 4: {
				holder.contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_like_pressed, 0, 0, 0);
				break;
			}
			case 5: {
				// Same scheme as type 1 with a 4-character prefix, so only indices 0 to 3 are
				// coloured.
				final String tipPain = "[转发]";
				SpannableString spannable = new SpannableString(tipPain + bean.getContent());
				spannable.setSpan(new ForegroundColorSpan(ColorfulApplication.getAppContext().getResources().getColor(R.color.blue_link_color)), 0, tipPain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.contentView.setText(spannable);
				break;
			}
		}
		holder.nameView.setText(bean.getSenderName());

		// Hidden first so that only the branch taken below makes its view visible again.
		holder.image.setVisibility(View.GONE);
		holder.videoIcon.setVisibility(View.GONE);
		holder.descView.setVisibility(View.GONE);

		LogUtil.log("mm", "notifyDesc = " + bean.getNotifyDesc());
		// Any value starting with http, including https links, is loaded as a 56 by 56 dp
		// thumbnail; feed type 3 also shows the video icon.
		if(bean.getNotifyDesc().startsWith("http")){
			//网络图片
			Glide.with(activity)
					.load(AppUtils.appendImageSizeDp(bean.getNotifyDesc(),  56.0F, 56.0F))
					.placeholder(R.drawable.default_feed_notify)
					.centerCrop()
					.into(holder.image);
			holder.image.setVisibility(View.VISIBLE);
			if(bean.getFeedType() == 3){
				holder.videoIcon.setVisibility(View.VISIBLE);
			}
		}else if (TextUtils.isEmpty(bean.getNotifyDesc())){
			// An empty description falls back to the default notification image.
			holder.image.setImageResource(R.drawable.default_feed_notify);
			holder.image.setVisibility(View.VISIBLE);
		}else{
			//文本描述
			holder.descView.setText(TextUtil.toDisplayText(bean.getNotifyDesc()));
			// Any other text goes through TextUtil.toDisplayText into the description view instead
			// of an image.
			holder.descView.setVisibility(View.VISIBLE);
		}

		holder.timeView.setText(TimeUtils.formatDayPeriod(bean.getTime()));
		return view;
	}
}
