/*
 * Handles taps on rows of the favourites list. When the activity was opened with from == 2, a tap
 * asks for confirmation and then returns the item to the caller through CollectSendListener.
 * Otherwise the tap opens the item according to its type: a detail screen, image viewer, voice
 * playback, video player, map, article page or card. The row's CollectBean comes from
 * activity.collects by adapter position, so that list must match what the adapter shows.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CardNavigator;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.VoiceImageView;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * CollectActivity item点击事件回调
 */
class CollectItemClickListener implements AdapterView.OnItemClickListener {

    final CollectActivity activity;

    CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectBean bean = activity.collects.get(position);
        // Picking mode: nothing opens here; the chosen bean is only handed back once the user
        // confirms.
        if (activity.from == 2) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
            dialog.setTitle("确定发送该收藏内容到当前聊天？");
            dialog.addButton("取消", new CollectDialogDismissListener(this, dialog));
            dialog.addButton("确定", new CollectSendListener(this, dialog, bean));
        } else {
            switch (bean.getType()) {
                case 1:
                    // Text items go to CollectDetailActivity, with the whole bean serialized to
                    // JSON under "collect_bean".
                    Intent intent = new Intent(activity, CollectDetailActivity.class);
                    intent.putExtra("collect_bean", JsonUtils.gson.toJson(activity.collects
                            .get(position)));
                    activity.startActivity(intent);
                    break;
                case 2:
                    // The thumbnail URL is the image URL with a 103 by 58 dp size appended, and
                    // the full-size URL is the raw image URL; the viewer starts at index 0.
                    AppUtils.viewImagesWithFavorite(activity, new String[]{AppUtils
                                    .appendImageSizeDp
                                            (bean.getImageUrl(), 103f, 58f)},
                            new String[]{bean.getImageUrl()}, 0, false);
                    break;
                case 3:
                    // The tapped row's voice icon becomes activity.voiceView, so the animation
                    // that gets stopped or started belongs to the row just tapped.
                    activity.voiceView = (VoiceImageView) view.findViewById(R.id.voice_ivImg);
                    // Tapping while something is playing stops playback and does not start the
                    // tapped clip; a second tap starts it.
                    if (activity.player != null
                            && activity.player.isPlaying()) {
                        activity.player.stop();
                        activity.voiceView.stopAnimation();
                    } else {
                        activity.playVoice(activity.collects.get(position));
                    }
                    break;
                case 4:
                    AppUtils.playVideo(activity, bean.getVideoUrl(), bean.getVideoImageUrl(), false);
                    break;
                case 5:
                    // A location item with no location does nothing.
                    if (bean.getLocation() != null) {
                        Intent intent1 = new Intent(activity, LocationSendActivity.class);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("lat", bean.getLocation().latitude);
                        intent1.putExtra("lng", bean.getLocation().longitude);
                        intent1.putExtra("address", bean.getLocation().address);
                        activity.startActivity(intent1);
                    }
                    break;
                case 8:
                    Intent intent2 = new Intent(activity, ArticleInfoActivity.class);
                    // A minimal Article with only id, thumbnail, title and description is rebuilt
                    // for ArticleInfoActivity.
                    Article article = new Article();
                    article.setId(bean.getArticle_id());
                    article.setThumbnail(bean.getArticle_thumbnail());
                    article.setTitle(bean.getArticle_title());
                    article.setArtDesc(bean.getArticle_desc());
                    intent2.putExtra("name", bean.getArticle_title());
                    intent2.putExtra("json", JsonUtils.gson.toJson(article));
                    intent2.putExtra("id", bean.getArticle_id());
                    // When the bean has no interest name, the current role's interest name is used
                    // instead, so the current role must be set.
                    intent2.putExtra("interest_name", !TextUtils.isEmpty(bean.getIname()) ? bean
                            .getIname
                                    () : ColorfulApplication
                            .getCurrentRole().getInterestName());
                    LogUtil.print("CollectActivity", "OnItemClickListener  +  interestName:" + bean
                            .getIname());
                    intent2.putExtra("from", 2);
                    activity.startActivity(intent2);
                    break;
                // Types not listed here, such as 6, 7 or 9, do nothing when tapped.
                case 12:
                    CardNavigator.openCard(activity, bean.getCommonCard());
                    break;
            }
        }
    }
}
