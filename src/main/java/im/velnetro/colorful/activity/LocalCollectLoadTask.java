/*
 * Fills the collect list from the local cache. In the background it reads the current role's
 * cached rows and turns each stored JSON back into a Collect. It then converts them into
 * CollectBean rows with the same type-by-type unpacking used for server pages. On the main thread
 * the rows are appended to the activity's list, the adapter is notified, and deleteCollect is
 * called with Long.MAX_VALUE.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.Collect;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.db.bean.LocalCollect;
import im.velnetro.colorful.db.manager.DbCollectManager;
import im.velnetro.colorful.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LocalCollectLoadTask extends AsyncTask<Object, Void, ArrayList<CollectBean>> {

    final CollectActivity activity;

    LocalCollectLoadTask(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<CollectBean> doInBackground(Object... arg0) {
        // Rows are looked up by the current role's id, the same id SaveCollectsTask stores with
        // each row.
        List<LocalCollect> localCollects = DbCollectManager.getCollects2(ColorfulApplication.getCurrentRole().getId());
        ArrayList<Collect> collects = new ArrayList<Collect>();
        ArrayList<CollectBean> resultsTemp = new ArrayList<CollectBean>();
        // A null or empty result adds no rows, so the task then only notifies the adapter and
        // makes the deleteCollect call.
        if (localCollects != null && localCollects.size() > 0) {
            for (LocalCollect localMessage : localCollects) {
                Collect value = JsonUtils.fromJson(localMessage.getCollect(), Collect.class);
                collects.add(value);
            }
        }
        for (Collect collect : collects) {
            // activity.from is read on the background thread; when it is 2, cached voice collects
            // are skipped just as they are for server pages.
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
                // Each cached entry keeps the server's raw content string, so it is parsed here
                // exactly as a fresh response would be.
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
                        // Article fields may be at the top level or nested under articleString;
                        // both branches copy the id, thumbnail, title and interest name.
                        if (content.isNull("articleString")) {
                            interest = content;
                            bean.setArticle_id(interest.optString("article_id"));
                            bean.setArticle_thumbnail(interest.optString("article_thumbnail"));
                            bean.setArticle_title(interest.optString("article_title"));
                            bean.setIname(interest.optString("interest_name"));
                        } else {
                            interest = content.getJSONObject("articleString");
                            bean.setArticle_id(interest.optString("article_id"));
                            bean.setArticle_thumbnail(interest.optString("article_thumbnail"));
                            bean.setArticle_title(interest.optString("article_title"));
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
            // Types the adapter cannot draw are left out.
            if (bean.getType() != 1 && bean.getType() != 2 && bean.getType() != 3 && bean.getType() != 4 && bean.getType() != 5 && bean.getType() != 8 && bean.getType() != 12) continue;
            resultsTemp.add(bean);
        }
        return resultsTemp;
    }

    @Override
    protected void onPostExecute(ArrayList<CollectBean> resultsTemp) {
        super.onPostExecute(resultsTemp);
        // addAll appends without clearing, so any rows already in the list stay ahead of the
        // cached ones.
        activity.collects.addAll(resultsTemp);
        activity.adapter.notifyDataSetChanged();
        // Long.MAX_VALUE is passed where the scroll listener passes the last row's collect time;
        // no collect time can exceed it.
        activity.deleteCollect(Long.MAX_VALUE);
    }
}
