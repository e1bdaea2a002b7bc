/*
 * Shows a share dialog for a video, held as one shared instance returned by getInstance.
 * show(activity, video) must run first: it records the activity and video, builds a type-3 card
 * whose click data holds the room number, and wires six entries to onClick. onClick builds a share
 * link, then starts an activity carrying the card as JSON, sends a collect request, loads the
 * cover before sharing through WeixinShareHelper, or calls QQShareHelper, and then always closes
 * the dialog. The callback and task classes in this package read activity and card from this
 * instance.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.velnetro.api.request.CollectAddCall;
import com.velnetro.api.request.CollectAddRequest;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.ChooseConversationActivity;
import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.Video;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.share.QQShareHelper;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.wxapi.WXEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频分享Dialog
 */
public class VideoShareDialog implements View.OnClickListener
{
	private WeiboShareHelper sharer;
	private Dialog dialog;
	/**
	 * Package-visible so the share callbacks and tasks can reach the activity; replaced on every
	 * show.
	 */
	BaseActivity activity;

	/**
	 * Because one instance is shared, each show overwrites the previous state, and callbacks still
	 * pending from an earlier share read the newest card.
	 */
	private static VideoShareDialog instance = new VideoShareDialog();

	public static VideoShareDialog getInstance()
	{
		return instance;
	}

	CommonCard card;

	private Video video;

	private void addToCollect()
	{
		CollectAddRequest collectAddRequest = new CollectAddRequest(ColorfulApplication.getLoginToken());
		// Collect type 12; the content is a JSON object whose single key cardString holds the card
		// serialized to JSON.
		collectAddRequest.setType(12);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cardString", JsonUtils.toJson(card));
		collectAddRequest.setCollectContent(new JSONObject(map).toString());
		collectAddRequest.setCollectCreatorId(ColorfulApplication.getCurrentRole().getId());
		// The timestamp is only a fallback: whenever the card's click JSON parses, the key becomes
		// card_3_ plus the room number (room 1001 gives card_3_1001, and an absent room number
		// gives card_3_ alone), so collecting the same room twice yields the same key.
		String uniqKey = String.valueOf(System.currentTimeMillis());
		try
		{
			JSONObject cardJson = new JSONObject(card.getCardClick());
			uniqKey = "card_3_" + cardJson.optString("roomNo");
		}
		catch (JSONException e){}
		collectAddRequest.setUniqKey(uniqKey);
		// The request runs through the activity; success goes to CollectAddCallback and failure to
		// CardErrorCallback.
		activity.executeRequest(new CollectAddCall(collectAddRequest, new CollectAddCallback(this, activity), new CardErrorCallback(this, activity)));
	}

	public void dismiss()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	public void show(BaseActivity activity, Video video)
	{
		this.activity = activity;
		this.video = video;
		// The card is rebuilt on every show from the video's title, cover and formatted timestamp;
		// onClick, addToCollect and the share tasks all read it.
		card = new CommonCard();
		card.setCardTitle(video.getTitle());
		card.setCardType(3);
		card.setCardImage(video.getCover());
		card.setCardDescr("时间: " + TimeUtils.formatFullDate(video.getTimestamp()));
		JSONObject obj = new JSONObject();
		try
		{
			obj.put("roomNo", video.getRoomNo());
		}
		catch (JSONException e)
		{}
		// The JSONException above is swallowed, so click data is written either way.
		card.setCardClick(obj.toString());

		dialog = new Dialog(activity, R.style.MyDialog);

		// The share helper is registered against the current activity on every show.
		sharer = WeiboShareHelper.getInstance();
		sharer.register(activity);

		View content = activity.getLayoutInflater().inflate(R.layout.video_dialog_view, null);
		dialog.setContentView(content);
		dialog.findViewById(R.id.tvShareWechatCircle).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareQzone).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareWx).setOnClickListener(this);
		dialog.findViewById(R.id.tvSendToFriend).setOnClickListener(this);
		dialog.findViewById(R.id.tvShareToFeed).setOnClickListener(this);
		dialog.findViewById(R.id.tvCollect).setOnClickListener(this);
		// Width is three quarters of the screen: 1080 pixels gives 3 × 1080 / 4 = 810, and
		// multiplying before dividing avoids losing the fraction early.
		dialog.getWindow().setLayout(3 * AppUtils.getDisplayMetrics(activity).widthPixels / 4, LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	@Override
	public void onClick(View v)
	{
		// The link depends only on the video and the current role, so it is built once before the
		// switch; a non-empty room number picks the live form, otherwise the on-demand form built
		// from getVodM3u8.
		String shareUrl = "";
		if (!TextUtils.isEmpty(video.getRoomNo())) // 直播
		{
			try
			{
				// The interest name is URL-encoded as UTF-8; if encoding throws, the catch builds
				// the link without the world parameter.
				shareUrl = "http://www.videoshare.example/app/page?pid=video&iid=" + ColorfulApplication.getCurrentRole().getInterestId() + "&roomNo=" + video.getRoomNo() + "&world=" + URLEncoder.encode(ColorfulApplication.getCurrentRole().getInterestName(), "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				shareUrl = "http://www.videoshare.example/app/page?pid=video&iid=" + ColorfulApplication.getCurrentRole().getInterestId() + "&roomNo=" + video.getRoomNo();
			}
		}
		else// 点播
		{
			try
			{
				shareUrl = "http://www.videoshare.example/app/page?pid=video&iid=" + ColorfulApplication.getCurrentRole().getInterestId() + "&romeId=" + video.getVodM3u8() + "&world=" + URLEncoder.encode(ColorfulApplication.getCurrentRole().getInterestName(), "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				shareUrl = "http://www.videoshare.example/app/page?pid=video&iid=" + ColorfulApplication.getCurrentRole().getInterestId() + "&roomNo=" + video.getVodM3u8();
			}
		}
		switch (v.getId())
		{
			// Send to friend passes type 8 and the card JSON to the conversation picker.
			case R.id.tvSendToFriend:
				Intent intent = new Intent(activity, ChooseConversationActivity.class);
				intent.putExtra("type", 8);
				intent.putExtra("card_obj", JsonUtils.toJson(card));
				activity.startActivity(intent);
				break;
			case R.id.tvShareToFeed:
				// Feed share passes type 3, the card JSON and the share link to the publish
				// screen.
				Intent _intent = new Intent(activity, CirclePublishActivity.class);
				_intent.putExtra("from", "from_card_share");
				_intent.putExtra("type", 3);
				_intent.putExtra("card_obj", JsonUtils.toJson(card));
				_intent.putExtra("url", shareUrl);
				activity.startActivity(_intent);
				break;
			case R.id.tvCollect:
				addToCollect();
				break;
			// This entry and the next both fetch the cover at 50×50 in RGB_565, show progress
			// until the image or error callback runs, and fall back to a default icon on failure;
			// this entry's callbacks pass 0 as the last shareWebpage argument and the next entry's
			// pass 1.
			case R.id.tvShareWx:
				activity.showProgress();
				com.android.volley.toolbox.ImageRequest request = new com.android.volley.toolbox.ImageRequest(card.getCardImage(), new WxCircleBitmapCallback(this, activity, shareUrl), 50, 50, Bitmap.Config.RGB_565, new WxShareErrorCallback(this, activity, shareUrl));
				RequestManager.getInstance().addRequest(request);
				break;
			case R.id.tvShareWechatCircle:
				activity.showProgress();
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ForwardFeedToWeixin", null, 1);
				// This branch first records an analytics event and stores the share details in
				// static fields of WXEntryActivity before the image request starts.
				WXEntryActivity.shareType = "7";
				WXEntryActivity.shareTargetId = "";
				WXEntryActivity.shareChannel = "weixinquan";
				request = new com.android.volley.toolbox.ImageRequest(card.getCardImage(), new WxShareBitmapCallback(this, activity, shareUrl), 50, 50, Bitmap.Config.RGB_565, new WxCircleErrorCallback(this, activity, shareUrl));
				RequestManager.getInstance().addRequest(request);
				break;
			case R.id.tvShareQzone:
			{
				// This share takes the link, card title and cover URL directly, with no image
				// download.
				QQShareHelper.shareToQQ(activity, shareUrl, card.getCardTitle(), card.getCardImage(), "", null);
				break;
			}
		}
		// Runs after every branch, so the dialog closes as soon as any entry is tapped, before any
		// image request finishes.
		dismiss();
	}
}
