package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 长按评论：复制；自己的评论还可以删除
 */
class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ArticleCommentFragment fragment;

    CommentItemLongClickListener(ArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (!(item instanceof Comment)) {
            return false;
        }
        final Comment comment = (Comment) item;
        final CommonListDialogBuilder dialog = new CommonListDialogBuilder().show(fragment.getActivity());
        dialog.addItem("复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyToClipboard(comment.getComment(),
                        ColorfulApplication.getAppContext().getString(R.string.has_copy_comment));
                dialog.dismiss();
            }
        });
        if (comment.getRoleId() != null
                && comment.getRoleId().longValue() == ColorfulApplication.getCurrentRole().getId().longValue()) {
            dialog.addItem("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    final TextButtonsDialog confirm = new TextButtonsDialog().show(fragment.getActivity());
                    confirm.setTitle("删除此评论？");
                    confirm.addButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirm.dismiss();
                        }
                    });
                    confirm.addButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirm.dismiss();
                            fragment.deleteComment(comment);
                        }
                    });
                }
            });
        }
        return true;
    }
}
