/*
 * Sends a shared article to the chosen conversation. It closes the dialog and converts the article
 * JSON into a News payload carrying the interest name. It sends that as a type 8 message, finishes
 * the activity with RESULT_OK and shows a sent toast.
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

class ShareArticleListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	ShareArticleListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog, final String articleJson, final String interestName, final MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.articleJson = articleJson;
		this.interestName = interestName;
		this.conversation = conversation;
	}

	final String articleJson;

	final String interestName;

	final MessageConversation conversation;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();

		// A null or empty articleJson makes Gson return null, and the first getter below then
		// throws before anything is sent.
		Article article = JsonUtils.gson.fromJson(articleJson, Article.class);
		News news = new News();
		news.setArticle_id(article.getId());
		news.setArticle_thumbnail(article.getThumbnail());
		news.setArticle_title(article.getTitle());
		news.setArticle_desc(article.getArtDesc());
		news.setInterest_name(interestName);
		// Only the id, thumbnail, title, description and interest name reach the message; other
		// Article fields are dropped.
		body.articleString = news;
		body.type = 8;
		ChatActivity.sendMessage(body, conversation);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// The toast uses the application context because the activity has already been told to
		// finish.
		AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
	}

	final ChooseConversationActivity activity;
}
