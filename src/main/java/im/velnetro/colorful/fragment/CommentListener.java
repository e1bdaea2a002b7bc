/*
 * Callback through which a host activity receives a comment after the server has accepted it.
 */
package im.velnetro.colorful.fragment;

import com.velnetro.api.domain.Comment;

public interface CommentListener {
    void onCommentAdded(Comment comment);
}
