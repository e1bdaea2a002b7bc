/*
 * Opens the article page for a tapped notification. Only a view tagged with an
 * ArticleCommentNotify acts on the tap. Its key point is split on '_' into a kind and an id, and
 * only the kinds "article" and "note" start ArticleInfoActivity. The intent passes the title, the
 * id and the Article as JSON, and notes are also flagged with isNote.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnetro.api.domain.Article;

import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.util.JsonUtils;

class ReplyArticleCommentItemClickListener implements View.OnClickListener {

	final ReplyArticleCommentActivity activity;

	ReplyArticleCommentItemClickListener(ReplyArticleCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null && v.getTag() instanceof ArticleCommentNotify) {
			Article article = new Article();
			ArticleCommentNotify item = (ArticleCommentNotify) v.getTag();
			Intent intent = new Intent(activity,ArticleInfoActivity.class);
			intent.putExtra("name", item.getTitle());
			String keyPoint = item.getKeyPoint();
			if (!TextUtils.isEmpty(keyPoint)) {
				// keyPoint has the form "<kind>_<id>"
				String[] array = keyPoint.split("_");
				// For example, "note_42" splits into kind "note" and id "42". A key point with no
				// '_' gives one part, so nothing starts.
				if (array !=null && array.length>1) {
					String kind = array[0];
					String id = array[1];
					if (kind.equals("article")) {
						intent.putExtra("id", id);
						article.setId(id);
						article.setTitle(item.getTitle());
						article.setIconType(item.getType());
						intent.putExtra("json",JsonUtils.gson.toJson(article));
						activity.startActivity(intent);
					} else if (kind.equals("note")) {
						intent.putExtra("id", id);
						article.setId(id);
						article.setTitle(item.getTitle());
						article.setIconType(item.getType());
						intent.putExtra("json",JsonUtils.gson.toJson(article));
						intent.putExtra("isNote", true);
						activity.startActivity(intent);
					}
				}
			}
			
		}

	}

}
