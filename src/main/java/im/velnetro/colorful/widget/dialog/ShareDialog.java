/*
 * Shows one shared popup of share and moderation options for a feed and carries out the option the
 * user taps. showShareDialog stores the fragment, activity, feed and mode on the single instance,
 * inflates a new dialog and picks whether a report or a delete entry appears. onClick then reads
 * that stored state. Weixin and Weibo shares with an image hand off to background tasks that load
 * a thumbnail through loadThumbnail and read activity and weiboHelper back from this object. Each
 * link comes from buildFeedUrl, and every path except delete ends at dismissDialog.
 */
package im.velnetro.colorful.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.ChooseConversationActivity;
import im.velnetro.colorful.activity.CircleDetailActivity;
import im.velnetro.colorful.activity.ReportActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.InterestingCirclesFragment;
import im.velnetro.colorful.share.FeedSummaryUtil;
import im.velnetro.colorful.share.QQShareHelper;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppLogUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.Base64Util;
import im.velnetro.colorful.util.DesUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.wxapi.WXEntryActivity;

import java.net.URL;

@SuppressLint("NewApi")
public class ShareDialog implements View.OnClickListener {
	/**
	 * Every showShareDialog call overwrites activity, fragment, feed and shareMode on this one
	 * object, so the most recently shown dialog decides what onClick acts on.
	 */
	private static ShareDialog instance;
	private Dialog dialog;
	/**
	 * Read by the share tasks after their background load, to hide the progress indicator and
	 * reach the Weibo helper.
	 */
	BaseActivity activity;
	WeiboShareHelper weiboHelper;
	private InterestingCirclesFragment fragment;
	private Feed feed;
	/**
	 * Decides which of report or delete is shown; in onClick, mode 1 makes delete cancel a collect
	 * instead of deleting the feed.
	 */
	private int shareMode;

	private ShareDialog() {
	}

	/**
	 * Runs on the share tasks' background threads. A url starting with "http" is fetched over the
	 * network; anything else is decoded as a local file path. The decoded image is scaled to
	 * 150x150 and the original recycled. A failed decode, or any exception including one from a
	 * null url, returns null, so callers fall back to the bundled icon.
	 */
	public static Bitmap loadThumbnail(String url) {
		try {
			Bitmap bm;
			if (url.startsWith("http")) {
				URL picurl = new URL(url);
				bm = BitmapFactory.decodeStream(picurl.openStream());

			} else {
				bm = BitmapFactory.decodeFile(url);
			}
			if (bm == null) {
				return null;
			}
			Bitmap bitmap = Bitmap.createScaledBitmap(bm, 150, 150, true);
			bm.recycle();
			return bitmap;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ShareDialog getInstance() {
		if (instance == null) {
			instance = new ShareDialog();
		}
		return instance;
	}

	/**
	 * The feed id is DES-encrypted, Base64-encoded and placed in the path, followed by the current
	 * role's interest id as iid and the company_interest_id string resource as cid.
	 */
	private String buildFeedUrl(long feedId) {
		String url = "http://api.feeds.example/v1/views/feeds/"
				+ Base64Util.encode(DesUtils.encryptDes(String.valueOf(feedId).getBytes(), "YOUR_FEED_ID_KEY"))
				+ "?iid=" + ColorfulApplication.getCurrentRole().getInterestId() + "&cid="
				+ ColorfulApplication.getAppContext().getString(R.string.company_interest_id);
		return url;
	}

	/**
	 * Clearing the field after dismissing makes a second call do nothing.
	 */
	private void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Builds a fresh dialog on each call and routes every share option to this object as the click
	 * listener, then uses shareMode to choose between the report and delete entries.
	 */
	public void showShareDialog(InterestingCirclesFragment fragment, BaseActivity activity, Feed feed, int shareMode,boolean showDelete) {
		this.shareMode = shareMode;
		this.fragment = fragment;

		this.activity = activity;
		weiboHelper = WeiboShareHelper.getInstance();
		this.feed = feed;
		dialog = new Dialog(activity, R.style.MyDialog);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_feed_share, null);
		dialog.setContentView(view);
		dialog.findViewById(R.id.tvShareFriend).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareWx).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareWechatCircle).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareWeibo).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareReport).setOnClickListener(this);

		dialog.findViewById(R.id.tvShareQQ).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareQzone).setOnClickListener(this);
		// Modes outside 0 and 2 to 6 leave the visibility of both entries untouched.
		switch (shareMode) {
		case 2:
			// Mode 2 shows delete only for the current role's own feed, whatever the activity and
			// showDelete are.
			if (feed.getSenderId().longValue() == ColorfulApplication.getCurrentRole().getId()) {
				dialog.findViewById(R.id.tvShareReport).setVisibility(View.GONE);
				dialog.findViewById(R.id.tvShareDelCircle).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.tvShareDelCircle).setOnClickListener(this);
			} else {
				dialog.findViewById(R.id.tvShareReport).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.tvShareDelCircle).setVisibility(View.GONE);
				dialog.findViewById(R.id.tvShareReport).setOnClickListener(this);
			}
			break;
		case 0:
		case 3:
		case 4:
		case 5:
		case 6:
			// 如果不是我，显示举报，如果是我，显示删除，
			if ((feed.getSenderId().longValue() == ColorfulApplication.getCurrentRole().getId())
					&& !(this.activity instanceof CircleDetailActivity)||showDelete && shareMode==3){
				// Because && binds tighter than ||, delete is shown when the sender is the current
				// role outside CircleDetailActivity, or when showDelete is set in mode 3 whoever
				// the sender is; e.g. mode 4 with showDelete and another sender shows report.
				dialog.findViewById(R.id.tvShareReport).setVisibility(View.GONE);
				dialog.findViewById(R.id.tvShareDelCircle).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.tvShareDelCircle).setOnClickListener(this);
			} else {
				dialog.findViewById(R.id.tvShareReport).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.tvShareDelCircle).setVisibility(View.GONE);
				dialog.findViewById(R.id.tvShareReport).setOnClickListener(this);
			}
			break;
		}
		// e.g. a 960-pixel-wide screen gives a 720-pixel-wide dialog.
		dialog.getWindow().setLayout(AppUtils.getDisplayMetrics(activity).widthPixels * 3 / 4,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new ShareDialogDismissListener(this));
		dialog.show();
	}

	@Override
	public void onClick(View v) {

		// Each share branch falls through to the dismissDialog call after the switch; only the
		// delete branch dismisses and returns on its own.
		switch (v.getId()) {

		case R.id.tvShareWx:
			// Static fields on WXEntryActivity record the type, the target feed and the channel
			// before the share starts; only the channel differs between the friend and circle
			// branches.
			WXEntryActivity.shareType = "5";
			WXEntryActivity.shareTargetId = "" + feed.getFeedId();
			WXEntryActivity.shareChannel = "weixinfriend";
			// As used here, index 0 of the summary is the image location passed to loadThumbnail
			// and index 1 is the share text.
			String shareContents[] = FeedSummaryUtil.getSummary(feed);
			String url = buildFeedUrl(feed.getFeedId().longValue());
			// With an image location, the thumbnail loads off the main thread while a progress
			// indicator shows, and the task hides it again. Without one, the bundled icon is
			// scaled to 150x150 and shared at once.
			if (!TextUtils.isEmpty(shareContents[0])) {
				activity.showProgress();
				AppUtils.executeAsyncTask(new WeixinFriendShareTask(this, shareContents, url), new Object[0]);
			} else {
				Bitmap shareBitmap = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.icon_square);

				Bitmap thumbBap = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
				shareBitmap.recycle();
				// The last argument is 0 here and 1 in the circle branch, matching
				// WeixinFriendShareTask and WeixinCircleShareTask.
				WeixinShareHelper.getInstance().shareWebpage(url, shareContents[1], "", thumbBap, 0);
			}
			break;

		case R.id.tvShareWechatCircle:
			// 行为记录 分享到微信朋友圈
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ForwardFeedToWeixin", null, 1);
			WXEntryActivity.shareType = "5";
			WXEntryActivity.shareTargetId = "" + feed.getFeedId();
			WXEntryActivity.shareChannel = "weixinquan";
			shareContents = FeedSummaryUtil.getSummary(feed);

			url = buildFeedUrl(feed.getFeedId().longValue());
			if (!TextUtils.isEmpty(shareContents[0])) {
				activity.showProgress();
				AppUtils.executeAsyncTask(new WeixinCircleShareTask(this, shareContents, url), new Object[0]);
			} else {
				Bitmap shareBitmap = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.icon_square);
				Bitmap thumbBap = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
				shareBitmap.recycle();
				WeixinShareHelper.getInstance().shareWebpage(url, shareContents[1], "", thumbBap,
						1);
			}

			break;
		case R.id.tvShareWeibo:
			// 行为记录 分享到微博
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ForwardFeedToWeibo", null, 1);
			AppLogUploader.uploadAppLog(activity, "5", feed.getFeedId() + "_sinaweibo");
			shareContents = FeedSummaryUtil.getSummary(feed);
			// Only Weibo gets a default text built from the app name when the summary text is
			// empty; the Weixin and QQ branches send that text as it is.
			if(TextUtils.isEmpty(shareContents[1])){
				shareContents[1] = "多彩人生，尽在" + activity.getString(R.string.app_name);
			}
			url = buildFeedUrl(feed.getFeedId().longValue());
			if (!TextUtils.isEmpty(shareContents[0])) {
				activity.showProgress();
				AppUtils.executeAsyncTask(new WeiboShareTask2(this, shareContents, url), new Object[0]);
			} else {
				Bitmap shareBitmap = BitmapFactory.decodeResource(activity.getResources(),R.drawable.icon_square);
				Bitmap thumbBap = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
				shareBitmap.recycle();
				weiboHelper.share(shareContents[1], "", thumbBap, url);
			}
			break;

		case R.id.tvShareQQ:
			shareContents = FeedSummaryUtil.getSummary(feed);
			url = buildFeedUrl(feed.getFeedId().longValue());

			// QQ and Qzone receive the image location itself instead of a loaded bitmap, so no
			// background task or progress indicator is used.
			QQShareHelper.shareToQQ(activity, url, shareContents[1], shareContents[0], "", null);
			break;
		case R.id.tvShareQzone:
			shareContents = FeedSummaryUtil.getSummary(feed);
			url = buildFeedUrl(feed.getFeedId().longValue());

			QQShareHelper.shareToQzone(activity, url, shareContents[1], shareContents[0], "", null);
			break;

		case R.id.tvShareFriend:
			// 行为记录 分享给好友
			AppLogUploader.uploadAppLog(activity, "4", feed.getFeedId() + "_varicomfriend");
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ForwardFeedToFriend", null, 1);
			Intent intent = new Intent(activity, ChooseConversationActivity.class);
			// Passes type 2 and the feed serialised to JSON for ChooseConversationActivity to
			// forward.
			intent.putExtra("type", 2);
			intent.putExtra("feed_string", JsonUtils.toJson(feed));
			activity.startActivity(intent);
			break;
		case R.id.tvShareReport:
			Intent intent2 = new Intent(activity, ReportActivity.class);
			// Passes type 1 and the feed id as aid to identify the reported feed to
			// ReportActivity.
			intent2.putExtra("type", 1);
			intent2.putExtra("aid", String.valueOf(feed.getFeedId()));
			activity.startActivity(intent2);
			break;
		case R.id.tvShareDelCircle:
			switch (shareMode) {
			// Mode 1 cancels a collect instead of deleting. In the default branch, inside
			// CircleDetailActivity the fragment is not asked to delete and the dialog is only
			// dismissed.
			case 1:
				fragment.confirmCancelCollect(feed);
				dismissDialog();
				return;
			default:
				if(!(activity instanceof CircleDetailActivity)){
					fragment.confirmDelete(feed);
				}
				dismissDialog();
				return;
			}
		default:
			break;
		}
		dismissDialog();
	}

}
