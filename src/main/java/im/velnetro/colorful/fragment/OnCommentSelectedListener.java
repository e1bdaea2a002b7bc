/*
 * Callback that an activity implements to learn which comment the user picked, by a tap or through
 * the reply menu item.
 */
package im.velnetro.colorful.fragment;

import com.velnetro.api.domain.Comment;

public interface OnCommentSelectedListener {
    void onCommentSelected(Comment comment);
}
