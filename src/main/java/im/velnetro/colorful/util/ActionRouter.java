/*
 * Turns an OperateAction into a screen launch. Its numeric id picks the target activity. Its p,
 * desc, con and imgUrl values become that activity's extras, used directly, parsed as a number,
 * split on an underscore or read as JSON. ActionLinkSpan calls it when its text is clicked. Ids
 * with no case, such as 11, 12 and 19, do nothing.
 */
package im.velnetro.colorful.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.Article;

import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.ClubInfoActivity;
import im.velnetro.colorful.activity.EventDetailActivity;
import im.velnetro.colorful.activity.InsertFriendActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.NearbyClubsActivity;
import im.velnetro.colorful.activity.NearbyFriendsActivity;
import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.activity.TogatherDetailActivity;
import im.velnetro.colorful.activity.VideoPlayActivity;
import im.velnetro.colorful.activity.WebActivity;
import im.velnetro.colorful.activity.runing.HOFActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.fragment.SlidingMenuLeftFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionRouter {
    public static void handleAction(Context context, OperateAction action) {
        // Shared intent for the simple cases. NEW_TASK lets it start from a non-activity context,
        // and CLEAR_TOP closes activities above an instance already in the task. Cases 13 to 22
        // build their own intents, which carry neither flag.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switch (action.getAid()) {
            // Ids 1, 3, 4, 5, 8 and 10 all open MainActivity and differ only in the id passed as
            // the action extra.
            case 1:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 2:
                // p is passed unchanged as the page url.
                intent.setClass(context, WebActivity.class);
                intent.putExtra("url", action.getP());
                context.startActivity(intent);
                break;
            case 3:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 4:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 5:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 6:
                // Runs only with an Activity context; otherwise nothing happens. The current
                // role's nickname, sex and image path are handed to the interest chooser.
                if (context instanceof Activity) {
                    SlidingMenuLeftFragment.openChooseInterest(((Activity) context), ColorfulApplication.getCurrentRole().getNickname(),
                            ColorfulApplication.getCurrentRole().getSex(), ColorfulApplication.getCurrentRole().getImgPath());
                }
                break;
            case 7:
                intent.setClass(context, VideoPlayActivity.class);
                intent.putExtra("room_number", action.getP());
                context.startActivity(intent);
                break;
            case 8:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 9:
                intent.setClass(context, InsertFriendActivity.class);
                context.startActivity(intent);
                break;
            case 10:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            // Opens an article screen: desc is both the screen name and the article description,
            // and the article is also sent serialized with Gson under json.
            case 13:
                Article article = new Article();
                Intent intentChat = new Intent(context, ArticleInfoActivity.class);
                intentChat.putExtra("name", action.getDesc());
                String[] temp = action.getP().split("_");
                String id = null;
                // The id is the part of p before the first underscore when p has one, else all of
                // p: "123_abc" and "123" both give "123", and "_x" gives an empty id.
                if (temp != null && temp.length > 1) {
                    id = temp[0];
                } else {
                    id = action.getP();
                }
                intentChat.putExtra("id", id);
                article.setId(id);
                article.setArtDesc(action.getDesc());
                // imgUrl is the preferred thumbnail; con is used when imgUrl is null or empty.
                if (TextUtils.isEmpty(action.getImgUrl())) {
                    article.setThumbnail(action.getCon());
                } else {
                    article.setThumbnail(action.getImgUrl());
                }
                intentChat.putExtra("json", JsonUtils.gson.toJson(article));
                context.startActivity(intentChat);
                break;
            case 14:
                Intent personalPageIntent = new Intent(context, PersonalPageActivity.class);
                // A p that is not a number, including null, leaves the id at -1, and the page
                // still opens.
                long userId = -1;
                try {
                    userId = Long.parseLong(action.getP());
                } catch (NumberFormatException e) {
                }
                personalPageIntent.putExtra("extra_role_id", userId);
                context.startActivity(personalPageIntent);
                break;
            case 15:
                Intent clubInfoIntent = new Intent(context, ClubInfoActivity.class);
                // Same -1 fallback as case 14. The club id also builds the chat channel id, and
                // the current role's id is sent as id.
                long clubId = -1;
                try {
                    clubId = Long.parseLong(action.getP());
                } catch (NumberFormatException e) {
                }
                clubInfoIntent.putExtra("apiCid", clubId);
                clubInfoIntent.putExtra("channel_id", ChatActivity.buildClubChannelId(clubId));
                clubInfoIntent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
                context.startActivity(clubInfoIntent);

                break;
            case 16:
                context.startActivity(new Intent(context, NearbyFriendsActivity.class));
                break;
            case 17:
                context.startActivity(new Intent(context, NearbyClubsActivity.class));
                break;
            case 18:
                context.startActivity(new Intent(context, HOFActivity.class));
                break;
            case 20:
                // 限时活动
                String actInfo = action.getP();
                // A null or empty p skips the launch. p must be a JSON object: a missing actId or
                // startTime reads as 0 and a missing title as an empty string, while malformed
                // JSON only prints a stack trace and opens nothing.
                if (!TextUtils.isEmpty(actInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(actInfo);
                        long actId = jsonObject.optLong("actId");
                        String title = jsonObject.optString("title");
                        long startTime = jsonObject.optLong("startTime");

                        ActivityInfo info = new ActivityInfo();
                        info.setTitle(title);
                        info.setId(actId);
                        info.setStartTime(startTime);
                        // The poster comes from con, not from the JSON.
                        info.setPoster(action.getCon());
                        Intent actIntent = new Intent(context, EventDetailActivity.class);
                        // The ActivityInfo is serialized with JsonUtils.toJson and passed as obj.
                        actIntent.putExtra("obj", JsonUtils.toJson(info));
                        context.startActivity(actIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 21:
                // 麦聚
                String togatherInfo = action.getP();
                // Same parsing as case 20, but the result opens TogatherDetailActivity.
                if (!TextUtils.isEmpty(togatherInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(togatherInfo);
                        long actId = jsonObject.optLong("actId");
                        String title = jsonObject.optString("title");
                        long startTime = jsonObject.optLong("startTime");

                        ActivityInfo info = new ActivityInfo();
                        info.setTitle(title);
                        info.setId(actId);
                        info.setStartTime(startTime);
                        info.setPoster(action.getCon());
                        Intent actIntent = new Intent(context, TogatherDetailActivity.class);
                        actIntent.putExtra("obj", JsonUtils.toJson(info));
                        context.startActivity(actIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 22:
                // 便签
                String noteInfo = action.getP();
                // Expects JSON with articleId, title and desc, and absent keys become empty
                // strings. The note opens the article screen with isNote set and con as its
                // thumbnail.
                if (!TextUtils.isEmpty(noteInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(noteInfo);
                        String articleId = jsonObject.optString("articleId");
                        String title = jsonObject.optString("title");
                        String desc = jsonObject.optString("desc");

                        Article article1 = new Article();
                        article1.setId(articleId);
                        article1.setTitle(title);
                        article1.setArtDesc(desc);
                        article1.setThumbnail(action.getCon());
                        Intent actIntent = new Intent(context, ArticleInfoActivity.class);
                        actIntent.putExtra("name", title);
                        actIntent.putExtra("id", articleId);
                        String json1 = JsonUtils.gson.toJson(article1);
                        actIntent.putExtra("isNote", true);
                        actIntent.putExtra("json", json1);
                        context.startActivity(actIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
