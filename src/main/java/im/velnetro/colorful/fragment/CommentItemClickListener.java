package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.util.AppUtils;

/**
 * 点评论：回复这条评论
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final ArticleCommentFragment fragment;

    CommentItemClickListener(ArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (!(item instanceof Comment)) {
            return;
        }
        Comment comment = (Comment) item;
        fragment.replyTo = comment;
        fragment.commentEditText.requestFocus();
        fragment.commentEditText.setHint("回复" + comment.getNickName() + ":");
        AppUtils.showKeyboard(fragment.getActivity());
    }
}
