/*
 * Shows a grid of eight share targets for one article link and runs the action for the tapped one.
 * A single lazily created instance keeps the link, title and host activity from the latest show
 * call. ShareGridAdapter and ShareItemClickListener read those fields back, and the click listener
 * turns a grid position into an icon resource id that onShareItemClick switches on. In-app targets
 * start an activity or send a collect request. WeChat and Weibo targets run async tasks that read
 * url and title from this instance when they finish, and QQ targets call the helper directly.
 */
package im.velnetro.colorful.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.velnetro.api.request.CollectAddCall;
import com.velnetro.api.request.CollectAddRequest;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.ChooseConversationActivity;
import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.QQShareHelper;
import im.velnetro.colorful.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ArticleShareDialog {
    /**
     * The one shared instance; each show call overwrites its url, title, activity and dialog.
     */
    private static ArticleShareDialog instance;
    String url, title;
    private BaseAdapter adapter;
    BaseActivity activity;
    private Dialog dialog;

    /**
     * Labels and icons pair up by index. The adapter draws shareIcons[i] above shareLabels[i], and
     * the click listener dispatches on shareIcons[position], so both arrays must keep the same
     * length and order.
     */
    String[] shareLabels = new String[] { "发送给朋友", "分享到动态", "收藏", "微信朋友圈", "微信好友", "新浪微博", "QQ好友", "QQ空间" };
    int[] shareIcons = new int[] { R.drawable.icon_share_friend_selector, R.drawable.icon_share_trend_selector,
            R.drawable.icon_share_favorite_selector, R.drawable.icon_share__wx_selector,
            R.drawable.icon_share_wechat_circle_selector, R.drawable.icon_share_weibo_selector,
            R.drawable.icon_share_qq_selector, R.drawable.icon_share_qzone_selector, };

    private ArticleShareDialog() {
        // Built once and reused by every show call. It reads activity when it draws, which is why
        // show assigns activity before it sets the adapter.
        adapter = new ShareGridAdapter(this);
    }

    public static ArticleShareDialog getInstance() {
        if (instance == null) {
            instance = new ArticleShareDialog();
        }
        return instance;
    }

    /**
     * article is the link being shared. context must be a BaseActivity, or the cast throws
     * ClassCastException.
     */
    public void show(String article, String title, Context context) {
        this.url = article;
        this.title = title;
        this.activity = (BaseActivity) context;
        // A fresh Dialog and grid view are built on each call, while the adapter stays shared.
        dialog = new Dialog(activity, R.style.MyDialog);
        GridView view = (GridView) activity.getLayoutInflater().inflate(R.layout.dialog_aticle_share, null);
        view.setOnItemClickListener(new ShareItemClickListener(this));
        view.setAdapter(adapter);
        dialog.setContentView(view);
        // Width is three quarters of the screen width in integer math, e.g. 1080 px gives 810 px;
        // the height wraps the grid.
        dialog.getWindow().setLayout(AppUtils.getDisplayMetrics(activity).widthPixels * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new ShareDismissListener(this));
        dialog.show();
    }

    /**
     * Passes type 7 with the link as url; the card dialog uses type 8 with a serialised card
     * instead.
     */
    private void forwardToFriend(String article) {
        Intent intent = new Intent(activity, ChooseConversationActivity.class);
        intent.putExtra("type", 7);
        intent.putExtra("url", article);
        activity.startActivity(intent);
    }

    /**
     * Sends a collect request of type 1 whose content is a JSON object holding the link under
     * "text". The unique key is the link itself, so collecting the same article twice sends the
     * same key. Replies go to CollectAddCallback2, and errors go to ShareErrorCallback.
     */
    private void addToCollection(String article) {
        CollectAddRequest request = new CollectAddRequest(ColorfulApplication.getLoginToken());
        request.setType(Integer.valueOf(1));
        Map<String, String> map = new HashMap<String, String>();
        map.put("text", article);
        request.setCollectContent(new JSONObject(map).toString());
        request.setCollectCreatorId(ColorfulApplication.getCurrentRole().getId());
        request.setUniqKey(article);
        activity.executeRequest(new CollectAddCall(request, new CollectAddCallback2(this, activity),
                new ShareErrorCallback(this, activity)));
    }

    /**
     * The argument is an icon resource id taken from shareIcons, not a grid index, so moving an
     * icon in the arrays moves its action along with it.
     */
    public void onShareItemClick(int position) {
        switch (position) {
        case R.drawable.icon_share_friend_selector:
            forwardToFriend(url);
            dialog.dismiss();
            break;
        case R.drawable.icon_share_favorite_selector:
            addToCollection(url);
            dialog.dismiss();
            break;
        case R.drawable.icon_share_trend_selector:
            Intent intent = new Intent(activity, CirclePublishActivity.class);
            intent.putExtra("text", url);
            intent.putExtra("from", "from_web_share");
            activity.startActivity(intent);
            dialog.dismiss();
            break;
        case R.drawable.icon_share__wx_selector:
            // The dialog is dismissed before the progress indicator appears, and the task hides
            // the indicator when it finishes. The label at index 3 pairs with this icon and runs
            // the scene-1 task.
            dialog.dismiss();
            activity.showProgress();
            AppUtils.executeAsyncTask(new WxCircleShareTask(this));
            break;
        case R.drawable.icon_share_wechat_circle_selector:
            dialog.dismiss();
            activity.showProgress();
            AppUtils.executeAsyncTask(new WxFriendShareTask(this));
            break;
        case R.drawable.icon_share_weibo_selector:
            dialog.dismiss();
            activity.showProgress();
            AppUtils.executeAsyncTask(new WeiboShareTask(this));
            break;
        case R.drawable.icon_share_qq_selector:
            dialog.dismiss();
            // Both QQ targets pass empty strings for the image and the summary and start at once,
            // with no progress indicator.
            QQShareHelper.shareToQQ(activity, url, title, "", "", null);
            break;
        case R.drawable.icon_share_qzone_selector:
            dialog.dismiss();
            QQShareHelper.shareToQzone(activity, url, title, "", "", null);

        }
    }
}
