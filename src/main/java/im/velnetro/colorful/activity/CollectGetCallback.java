/*
 * Turns a page of collects from the server into CollectBean rows in the activity's shared list.
 * Each server Collect carries common header fields plus a JSON content string whose keys depend on
 * the numeric type, and that string is unpacked per type into the bean. When the activity's
 * refreshable flag is set, the list is replaced rather than extended and the flag is cleared. The
 * raw page is then written to the local cache by a SaveCollectsTask kept in activity.loadTask.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.Collect;
import com.velnetro.api.response.CollectGetResponse;

import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CollectGetCallback extends ResponseCallback<CollectGetResponse> {

    final CollectActivity activity;

    CollectGetCallback(CollectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(CollectGetResponse response) {
        super.onResponse(response);
        // showEmptyView runs on every response, success or not, before the list is filled.
        activity.showEmptyView();
        if (response.isSuccess()) {
            List<Collect> collects = response.getCollects();
            // An empty page marks that no further pages exist, which stops the scroll listener
            // from asking for more.
            if (collects.size() <= 0) activity.hasMore = false;
            // A refresh replaces the list; otherwise the page is appended after the existing rows.
            if (activity.refreshable) {
                activity.collects.clear();
            }
            for (Collect collect : collects) {
                // When the activity was opened with from equal to 2, voice collects (type 3) are
                // left out entirely.
                if (activity.from == 2 && collect.getType() == 3) {
                    continue;
                }
                CollectBean bean = new CollectBean();
                bean.setId(collect.getCollectId());
                bean.setCollectTime(collect.getCollectTime());
                bean.setCreatorHeadImg(collect.getCreatorHeadImg());
                bean.setCreatorName(collect.getCreatorName());
                bean.setType(collect.getType());
                try {
                    // optString and optInt return an empty string and 0 for absent keys, so a
                    // missing field leaves a blank rather than failing; only malformed JSON or a
                    // non-object articleString throws.
                    JSONObject content = new JSONObject(collect.getContent());
                    switch (collect.getType()) {
                        case 1:
                            bean.setText(content.optString("text"));
                            break;
                        case 2:
                            bean.setImageUrl(content.optString("imageUrl"));
                            break;
                        case 3:
                            bean.setVoiceUrl(content.optString("voiceUrl"));
                            bean.setVoiceLength(content.optInt("voiceLength"));
                            break;
                        case 4:
                            bean.setVideoImageUrl(content.optString("videoImageUrl"));
                            bean.setVideoLength(content.optInt("videoLength"));
                            bean.setVideoUrl(content.optString("videoUrl"));
                            break;
                        case 5:
                            bean.setLocation(JsonUtils.fromJson(content.optString("location"), Location.class));
                            break;
                        case 8:
                            JSONObject interest;
                            // Article data may sit at the top level of content or be nested in an
                            // articleString object; isNull is true both when the key is missing
                            // and when it holds JSON null.
                            if (content.isNull("articleString")) {
                                interest = content;
                                bean.setArticle_id(interest.optString("article_id"));
                                bean.setArticle_thumbnail(interest.optString("article_thumbnail"));
                                bean.setArticle_title(interest.optString("article_title"));
                                bean.setArticle_desc(interest.optString("article_desc"));
                                bean.setIname(interest.optString("interest_name"));
                            } else {
                                interest = content.getJSONObject("articleString");
                                bean.setArticle_id(interest.optString("article_id"));
                                bean.setArticle_thumbnail(interest.optString("article_thumbnail"));
                                bean.setArticle_title(interest.optString("article_title"));
                                bean.setArticle_desc(interest.optString("article_desc"));
                                bean.setIname(interest.optString("interest_name"));
                            }
                            break;
                        case 12:
                            bean.setCommonCard(JsonUtils.fromJson(content.optString("cardString"), CommonCard.class));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the seven types the adapter can draw are kept; any other type is dropped
                // here.
                if (bean.getType() != 1 && bean.getType() != 2 && bean.getType() != 3 && bean.getType() != 4 && bean.getType() != 5 && bean.getType() != 8 && bean.getType() != 12) continue;
                activity.collects.add(bean);
            }
            // The adapter is notified once, after the whole page has been added.
            activity.adapter.notifyDataSetChanged();
            // The cache receives the full raw page, including entries skipped above, so the local
            // copy matches the server response.
            if (activity.refreshable) {
                activity.refreshable = false;
                // cache the freshly loaded first page locally
                activity.loadTask = new SaveCollectsTask(this, collects);
                AppUtils.executeAsyncTask(activity.loadTask, new Object[0]);
            }
        } else {
            LogUtil.log("CollectActivity",
                    "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
