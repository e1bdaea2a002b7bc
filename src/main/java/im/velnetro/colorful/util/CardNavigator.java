/*
 * Opens the detail screen for a card, chosen by its numeric card type, and reads ids and other
 * data from the JSON string in the card's click field. Types 3, 4, 9, 10 and 11 each map to one
 * activity; any other type shows a toast asking the user to upgrade. Types 4, 9 and 10 share one
 * recipe: an ActivityInfo built from the card's title, image, id and start time, sent as JSON
 * under "obj".
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.Article;

import im.velnetro.colorful.activity.ActivityDetailActivity;
import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.activity.EventDetailActivity;
import im.velnetro.colorful.activity.TogatherDetailActivity;
import im.velnetro.colorful.activity.VideoPlayActivity;
import im.velnetro.colorful.bean.CommonCard;

import org.json.JSONException;
import org.json.JSONObject;

public class CardNavigator {
    public static void openCard(Context context, CommonCard tabCard) {
        switch (tabCard.getCardType()) {
            case 3:
                // Video cards pass on only roomNo. If the click JSON fails to parse, the exception
                // is printed and no screen opens.
                Intent VideoIntent = new Intent(context,
                        VideoPlayActivity.class);
                try {
                    JSONObject object = new JSONObject(tabCard.getCardClick());
                    VideoIntent.putExtra("room_number", object.optString("roomNo"));
                    context.startActivity(VideoIntent);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case 4:
                Intent NormalActivityIntent = new Intent(context,
                        ActivityDetailActivity.class);
                // Title and poster come from the card itself, so they are set even when the click
                // JSON below fails to parse.
                ActivityInfo info = new ActivityInfo();
                info.setTitle(tabCard.getCardTitle());
                info.setPoster(tabCard.getCardImage());
                try {
                    JSONObject object = new JSONObject(tabCard.getCardClick());
                    // optLong yields 0 for a missing or non-numeric key, so a click of {"id":7}
                    // gives id 7 and startTime 0.
                    info.setId(object.optLong("id"));
                    info.setStartTime(object.optLong("startTime"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                NormalActivityIntent.putExtra("obj", JsonUtils.toJson(info));
                context.startActivity(NormalActivityIntent);
                break;
            case 9:
                Intent eventIntent = new Intent(context,
                        EventDetailActivity.class);
                // Same recipe as type 4, but opens EventDetailActivity.
                ActivityInfo eventActivityInfo = new ActivityInfo();
                eventActivityInfo.setTitle(tabCard.getCardTitle());
                eventActivityInfo.setPoster(tabCard.getCardImage());
                try {
                    JSONObject object2 = new JSONObject(tabCard.getCardClick());
                    eventActivityInfo.setId(object2.optLong("id"));
                    eventActivityInfo.setStartTime(object2.optLong("startTime"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                eventIntent.putExtra("obj", JsonUtils.toJson(eventActivityInfo));
                context.startActivity(eventIntent);
                break;
            case 10:
                Intent togatherIntent = new Intent(context,
                        TogatherDetailActivity.class);
                // Same recipe again, for TogatherDetailActivity.
                ActivityInfo togatherActivityInfo = new ActivityInfo();
                togatherActivityInfo.setTitle(tabCard.getCardTitle());
                togatherActivityInfo.setPoster(tabCard.getCardImage());
                try {
                    JSONObject object2 = new JSONObject(tabCard.getCardClick());
                    togatherActivityInfo.setId(object2.optLong("id"));
                    togatherActivityInfo.setStartTime(object2.optLong("startTime"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                togatherIntent.putExtra("obj", JsonUtils.toJson(togatherActivityInfo));
                context.startActivity(togatherIntent);
                break;
            case 11:
                // An empty or null click field opens nothing for articles.
                if(!TextUtils.isEmpty(tabCard.getCardClick())){
                    // The whole click JSON is parsed as an Article to get its title and id. It is
                    // then passed on unchanged under "json", with isNote set to true.
                    Article article = JsonUtils.gson.fromJson(tabCard.getCardClick(), Article.class);
                    if(article != null){
                        Intent articleDetailIntent = new Intent(context,
                                ArticleInfoActivity.class);
                        articleDetailIntent.putExtra("name",
                                article.getTitle());
                        articleDetailIntent.putExtra("id",
                                article.getId());
                        articleDetailIntent.putExtra("json",
                                tabCard.getCardClick());
                        articleDetailIntent.putExtra("isNote",
                                true);

                        context.startActivity(articleDetailIntent);
                    }
                }
                break;
            // Reached by any card type not handled above; the message tells the user to upgrade to
            // see the details.
            default:
                AppUtils.showToastSafe(context,
"当前版本过低，查看详情请升级到最新版本");
                break;
        }
    }


}
