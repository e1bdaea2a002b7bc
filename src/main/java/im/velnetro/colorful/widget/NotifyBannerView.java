/*
 * Inflates a banner layout with an image banner and a comment-notification row, and offers setters
 * that load images with Glide and change text, listeners and visibility. The context passed in
 * must be an Activity, since the display width is read through it and image loads are bound to it.
 * The banner image is requested at screen width by 0.4 of screen width, and the notification icon
 * at 27 by 27 dp, cropped to a circle.
 */
package im.velnetro.colorful.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

public class NotifyBannerView extends RelativeLayout {
	private Context context;
	public View commentNotifyLayout;
	private ImageView advPager;
	private TextView notifyCountText;
	private ImageView notifyIcon;

	public NotifyBannerView(Context context) {
		this(context, null, 0);
	}

	public NotifyBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Inflates into this view itself, so the findViewById lookups below search this view's own
		// children and depend on that layout's ids.
		LayoutInflater.from(context).inflate(R.layout.banner_activity_pager,
				this);

		advPager = (ImageView) findViewById(R.id.adv_pager);

		int height = (int) (AppUtils.getDisplayMetrics((android.app.Activity) context).widthPixels * 0.4);
		commentNotifyLayout = findViewById(R.id.llCommentNofity);
		notifyCountText = (TextView) findViewById(R.id.article_msg_count_tv);
		notifyIcon = (ImageView) findViewById(R.id.article_msg_icon);
	}

	public int getllCommentNofityVisible(){
		return commentNotifyLayout.getVisibility();
	}

	public void setAdvs(String url) {
		// A size is appended to the url from the screen width; on a 1080-pixel-wide screen the
		// request is for 1080 by 432.
		String imgUrl = AppUtils.appendImageSize(url,(int)AppUtils.getDisplayMetrics((android.app.Activity) context).widthPixels,(int)(0.4*AppUtils.getDisplayMetrics((android.app.Activity) context).widthPixels));
		Glide.with((Activity) context).load(imgUrl).placeholder(R.color.default_img)
		.centerCrop().into(advPager);
	}

	public void setBannerListener(OnClickListener listener) {
		findViewById(R.id.banner).setOnClickListener(listener);
	}

	public void setBannerVisible(boolean visible) {
		findViewById(R.id.banner).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setClickListener(OnClickListener listener) {
		commentNotifyLayout.setOnClickListener(listener);
	}
	public void setNotifyCount(long count) {
		// The count is formatted into the new_comment_alert string, whose format must accept a
		// long argument.
		notifyCountText.setText(String.format(context.getString(R.string.new_comment_alert), count));
	}
	public void setNotifyIcon(String icon) {
		icon = AppUtils.appendImageSizeDp(icon,27,27);
		// The circle crop draws on Glide's shared bitmap pool so bitmaps can be reused.
		Glide.with((Activity) context).load(icon).placeholder(R.drawable.default_avatar120)
		.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(context).getBitmapPool())})
		.centerCrop().into(notifyIcon);

	}
	
	/**
	 * GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
	 */
	public void setllCommentNofityVisible(boolean visible){
		commentNotifyLayout.setVisibility(visible?View.VISIBLE:View.GONE);
	}

}
