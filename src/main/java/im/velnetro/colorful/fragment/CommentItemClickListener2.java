/*
 * On a tap on a comment row, stores that comment as the fragment's selectedComment and reports it
 * to the hosting activity through notifyCommentSelected.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.Comment;

class CommentItemClickListener2 implements AdapterView.OnItemClickListener {
    final VideoCommentFragment2 fragment;

    CommentItemClickListener2(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The list position counts one row before the data, so position 3 maps to comments index
        // 2.
        Comment comment = fragment.comments.get(position - 1);
        fragment.selectedComment = comment;
        fragment.notifyCommentSelected(comment);
    }
}
