package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

import im.velnetro.colorful.company.R;

/**
 * 评论输入清空时取消对某条评论的回复
 */
class CommentTextWatcher implements TextWatcher {
	final PostActivity activity;

	CommentTextWatcher(PostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0 && !"".equals(activity.replyTarget)) {
			activity.replyTarget = "";
			activity.commentInput.setHint(R.string.write_post);
		}
	}
}
