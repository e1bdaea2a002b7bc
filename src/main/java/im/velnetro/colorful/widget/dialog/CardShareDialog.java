/*
 * Shows a share sheet for one feed card and runs the chosen share action. show builds a share-page
 * link from the card type, the id in the card's click JSON and the current role's interest, then
 * wires eight buttons of an inflated layout to onClick on this shared instance. onClick does one
 * of three things: it starts an in-app screen with the card serialised to JSON, sends a collect
 * request through collectCard, or shares the link to WeChat, Weibo or QQ. It then dismisses the
 * dialog. For WeChat and Weibo, a card with an image goes to an async task behind a progress
 * indicator, and a card without one is shared at once with a scaled default icon.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velnetro.api.request.CollectAddCall;
import com.velnetro.api.request.CollectAddRequest;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.ChooseConversationActivity;
import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.QQShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardShareDialog implements View.OnClickListener {
    /**
     * Lazily created shared instance; each show call replaces its activity, card and dialog.
     */
    private static CardShareDialog instance;
    /**
     * Share-page link set by show from the card type; onClick passes it to every external share
     * and to the feed post.
     */
    private String url;
    private Dialog dialog;
    BaseActivity activity;
    CommonCard card;

    /**
     * Fetched again on each show; used for Weibo shares of cards that have no image.
     */
    WeiboShareHelper shareHelper;

    private CardShareDialog() {

    }

    public static CardShareDialog getInstance() {
        if (instance == null) {
            instance = new CardShareDialog();
        }
        return instance;
    }

    public void show(BaseActivity activity, CommonCard commonCard) {
        this.activity = activity;
        shareHelper = WeiboShareHelper.getInstance();
        this.card = commonCard;
        // Types 4 and 10 build the same pid=act link, 9 uses pid=gfact, and 11 uses pid=note.
        // Example: type 4 with click JSON {"id":57} and interest id 3 gives the query
        // pid=act&aid=57&iid=3&iname=<encoded interest name>. optLong yields 0 when "id" is
        // absent, giving aid=0.
        switch (card.getCardType()) {
        case 4:
            try {
                url = "http://www.sharepage.example/app/page?pid=act&aid=" + new JSONObject(card.getCardClick()).optLong("id") + "&iid="
                        + ColorfulApplication.getCurrentRole().getInterestId() + "&iname="
                        + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 9:
            try {
                url = "http://www.sharepage.example/app/page?pid=gfact&aid=" + new JSONObject(card.getCardClick()).optLong("id") + "&iid="
                        + ColorfulApplication.getCurrentRole().getInterestId() + "&iname="
                        + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 10:
            try {
                url = "http://www.sharepage.example/app/page?pid=act&aid=" + new JSONObject(card.getCardClick()).optLong("id") + "&iid="
                        + ColorfulApplication.getCurrentRole().getInterestId() + "&iname="
                        + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 11:
            try {
                JSONObject jsonObject = new JSONObject(card.getCardClick());
                // Type 11 reads the id with optString, so it may be non-numeric, and an absent id
                // gives an empty aid. It adds the role id as rid, and puts iname before iid.
                url = String.format("http://www.sharepage.example/app/page?pid=note&aid=%s&rid=%s", jsonObject.optString("id"),
                        String.valueOf(ColorfulApplication.getCurrentRole().getId()))
                        + "&iname=" + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName()) + "&iid="
                        + ColorfulApplication.getCurrentRole().getInterestId();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }

        dialog = new Dialog(activity, R.style.MyDialog);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_activity_share, null);
        dialog.setContentView(root);
        // All eight buttons route to onClick. The layout must contain each id, or findViewById
        // returns null and setOnClickListener throws.
        dialog.findViewById(R.id.tvSendToFriend).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareToFeed).setOnClickListener(this);
        dialog.findViewById(R.id.tvCollect).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareWx).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareWechatCircle).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareWeibo).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareQQ).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareQzone).setOnClickListener(this);

        // Three quarters of the screen width in integer math, e.g. 1080 px gives 810 px; the
        // height wraps the content.
        dialog.getWindow().setLayout(AppUtils.getDisplayMetrics(activity).widthPixels * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new CardShareDismissListener(this));
        dialog.show();
    }

    /**
     * Sends a collect request of type 12 whose content is a JSON object holding the whole card,
     * serialised, under "cardString". The unique key defaults to the current time in milliseconds.
     * For types 4, 9, 10 and 11 it becomes card_<type>_<id>, e.g. type 9 with id 57 gives
     * card_9_57, so collecting the same card again sends the same key.
     */
    private void collectCard(CommonCard card) {
        CollectAddRequest request = new CollectAddRequest(ColorfulApplication.getLoginToken());
        request.setType(Integer.valueOf(12));
        Map<String, String> map = new HashMap<String, String>();
        map.put("cardString", JsonUtils.toJson(card));
        request.setCollectContent(new JSONObject(map).toString());
        request.setCollectCreatorId(ColorfulApplication.getCurrentRole().getId());
        // This timestamp key stays for every other card type and whenever the click string is not
        // valid JSON.
        String collectId = String.valueOf(System.currentTimeMillis());
        LogUtil.log("share", "collectId = " + collectId);
        switch (card.getCardType()) {
        case 4:
            try {
                Long actId = new JSONObject(card.getCardClick()).optLong("id");
                collectId = "card_4_" + actId;
                LogUtil.log("share4", "collectId = " + collectId);
            } catch (JSONException e) {
                // keep the timestamp key
            }
            break;
        case 9:
            try {
                Long gfactId = new JSONObject(card.getCardClick()).optLong("id");
                collectId = "card_9_" + gfactId;
                LogUtil.log("share9", "collectId = " + collectId);
            } catch (JSONException e) {
                // keep the timestamp key
            }
            break;
        case 10:
            try {
                Long mactId = new JSONObject(card.getCardClick()).optLong("id");
                collectId = "card_10_" + mactId;
                LogUtil.log("share10", "collectId = " + collectId);
            } catch (JSONException e) {
                // keep the timestamp key
            }
            break;
        case 11:
            try {
                // Type 11 reads its id as a string, matching the note link built in show.
                String myId = new JSONObject(card.getCardClick()).optString("id");
                collectId = "card_11_" + myId;
                LogUtil.log("share11", "collectId = " + collectId);
            } catch (JSONException e) {
                // keep the timestamp key
            }
            break;
        }
        request.setUniqKey(collectId);
        // Replies go to CardCollectCallback, and errors go to ShareErrorCallback2.
        activity.executeRequest(new CollectAddCall(request, new CardCollectCallback(this, activity),
                new ShareErrorCallback2(this, activity)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tvSendToFriend:
            // Type 8 plus the card as JSON under card_obj; the article dialog forwards a plain
            // link with type 7.
            Intent intent = new Intent(activity, ChooseConversationActivity.class);
            intent.putExtra("type", 8);
            intent.putExtra("card_obj", JsonUtils.toJson(card));
            activity.startActivity(intent);
            break;
        case R.id.tvShareToFeed:
            // The feed post receives both the serialised card and the share link, tagged
            // from_card_share with type 4.
            Intent trend = new Intent(activity, CirclePublishActivity.class);
            trend.putExtra("from", "from_card_share");
            trend.putExtra("type", 4);
            trend.putExtra("card_obj", JsonUtils.toJson(card));
            trend.putExtra("url", url);
            activity.startActivity(trend);
            break;
        case R.id.tvCollect:
            collectCard(card);
            break;
        case R.id.tvShareWx:
            String text = url;
            // A card with an image is handed to a task behind a progress indicator; without one,
            // the default icon is shared straight away.
            if (!TextUtils.isEmpty(card.getCardImage())) {
                activity.showProgress();
                AppUtils.executeAsyncTask(new SessionShareTask(this, text));
            } else {
                // The icon is scaled to 150x150 with filtering, and the full-size source is
                // recycled because only the scaled copy is passed on.
                Bitmap bitmap_temp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmap_temp, 150, 150, true);
                bitmap_temp.recycle();
                // scene 0: WeChat friend chat
                WeixinShareHelper.getInstance().shareWebpage(text, card.getCardTitle(), card.getCardDescr(), bitmap, 0);
            }

            break;
        case R.id.tvShareWechatCircle:
            String text2 = url;
            if (!TextUtils.isEmpty(card.getCardImage())) {
                activity.showProgress();
                AppUtils.executeAsyncTask(new TimelineShareTask(this, text2));
            } else {
                Bitmap bitmap_temp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmap_temp, 150, 150, true);
                bitmap_temp.recycle();
                // scene 1: WeChat Moments
                WeixinShareHelper.getInstance().shareWebpage(text2, card.getCardTitle(), card.getCardDescr(), bitmap, 1);
            }
            break;
        case R.id.tvShareWeibo:
            String text3 = url;
            if (!TextUtils.isEmpty(card.getCardImage())) {
                activity.showProgress();
                AppUtils.executeAsyncTask(new ImageShareTask(this, text3));
            } else {
                Bitmap bitmap_temp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmap_temp, 150, 150, true);
                bitmap_temp.recycle();
                // The Weibo helper takes title, description, bitmap and then the link, while the
                // WeChat helper takes the link first.
                shareHelper.share(card.getCardTitle(), card.getCardDescr(), bitmap, text3);
            }
            break;
        case R.id.tvShareQQ:
            // QQ targets pass the card's image string straight through rather than a bitmap, so no
            // decoding or progress indicator is needed.
            QQShareHelper.shareToQQ(activity, url, card.getCardTitle(), card.getCardImage(), card.getCardDescr(), null);
            break;
        case R.id.tvShareQzone:
            QQShareHelper.shareToQzone(activity, url, card.getCardTitle(), card.getCardImage(), card.getCardDescr(), null);
            break;
        }

        dismissDialog();
    }

    /**
     * Clearing the field makes a second call, or a call after the dialog is gone, do nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A source starting with "http", which includes https, is read from the network; anything else
     * is decoded as a local file path. The network read blocks, so this belongs on a background
     * thread. The result is a 150x150 copy, and the decoded original is recycled.
     */
    public static Bitmap loadBitmap(String cardImage) {
        // 通过url获取图片然后缩小
        Bitmap bitmap;
        try {
            // A null source throws NullPointerException here, which the catch below turns into a
            // null result, as it does for any failed read.
            if (cardImage.startsWith("http"))
                bitmap = BitmapFactory.decodeStream(new URL(cardImage).openStream());
            else
                bitmap = BitmapFactory.decodeFile(cardImage);
            // decodeStream and decodeFile return null for data they cannot decode, which also
            // yields null.
            if (bitmap == null)
                return null;
        } catch (Exception e) {
            return null;
        }
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        return bitmap1;
    }
}
