/*
 * Confirms forwarding an article into a chosen conversation. The click closes the dialog, turns
 * the stored article JSON into a News payload and sends it as a chat message. The activity then
 * reports RESULT_OK, finishes and shows a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.News;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ArticleShareListener implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;
        /**
         * The article is held as JSON and parsed only when the button is pressed, so malformed
         * JSON fails at click time, after the dialog has already closed.
         */
        final String articleJson;
        final MessageConversation messageConversation;

        ArticleShareListener(MyClubActivity activity, TextButtonsDialog dialog, String articleJson, MessageConversation messageConversation) {
            this.activity = activity;
            this.dialog = dialog;
            this.articleJson = articleJson;
            this.messageConversation = messageConversation;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            MessageBody body = new MessageBody();
            Article a = JsonUtils.gson.fromJson(articleJson, Article.class);
            // Only the id, thumbnail, title and description are copied from the article; the
            // interest name comes from the activity, not from the article.
            News n = new News();
            n.setArticle_id(a.getId());
            n.setArticle_thumbnail(a.getThumbnail());
            n.setArticle_title(a.getTitle());
            n.setArticle_desc(a.getArtDesc());
            n.setInterest_name(activity.interestName);
            body.articleString = n;
            // Type 8 goes with the articleString payload set just above; each share listener pairs
            // its own type code with its own payload field.
            body.type = 8;
            ChatActivity.sendMessage(body, messageConversation);
            // The message is sent before the activity finishes, and the toast uses the application
            // context, which outlives the finishing activity.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
        }
    }
