/*
 * Opens the content a comment links to. The clicked view's tag must hold a Comment, and its key
 * point has the form type_id. The type picks the screen: video opens the play screen, while
 * article and note open the article info screen, with notes also flagged by isNote. A missing tag,
 * an empty key point, one without an underscore, or an unknown type does nothing.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.util.JsonUtils;

class CommentLinkClickListener implements View.OnClickListener {
    final FeedCommentListActivity activity;

    CommentLinkClickListener(FeedCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            if (v.getTag() instanceof Comment) {
                Article article;
                article = new Article();
                Comment comment = (Comment) v.getTag();
                String keyPoint = comment.getKeyPoint();
                if (!TextUtils.isEmpty(keyPoint)) {
                    // For example, "article_42" gives type "article" and id "42", while "video"
                    // gives a single element and falls through the length check.
                    String[] arrays = keyPoint.split("_");
                    if (arrays != null && arrays.length > 1) {
                        String type = arrays[0];
                        String id = arrays[1];
                        if (type.equals("video")) {
                            Intent intent =new Intent(activity, VideoPlayActivity.class);
                            // Every "video_" substring is removed from the whole key point. So
                            // "video_12_3" gives room number "12_3", although id holds only "12".
                            intent.putExtra("room_number",keyPoint.replace("video_",""));
                            activity.startActivity(intent);
                        } else if (type.equals("article")) {
                            Intent intent =new Intent(activity,ArticleInfoActivity.class);
                            intent.putExtra("name", comment.getExt());
                            intent.putExtra("id", id);
                            article.setId(id);
                            article.setTitle(comment.getExt());
                            // The Article carries only the id and, as its title, the comment's
                            // ext. It is sent as JSON alongside the same two values as separate
                            // extras.
                            intent.putExtra("json", JsonUtils.gson.toJson(article));
                            activity.startActivity(intent);
                        } else if (type.equals("note")) {
                            Intent intent =new Intent(activity,ArticleInfoActivity.class);
                            intent.putExtra("name", comment.getExt());
                            intent.putExtra("id", id);
                            article.setId(id);
                            article.setTitle(comment.getExt());
                            intent.putExtra("json", JsonUtils.gson.toJson(article));
                            intent.putExtra("isNote", true);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
