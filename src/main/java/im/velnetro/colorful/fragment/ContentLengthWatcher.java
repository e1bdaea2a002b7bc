/*
 * Enables the comment send button only while the comment, with spaces removed, is not empty, and
 * shows a toast once it reaches 240 characters.
 */
package im.velnetro.colorful.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import im.velnetro.colorful.util.AppUtils;

class ContentLengthWatcher implements TextWatcher {
	
	final ArticleCommentFragment fragment;
	
	ContentLengthWatcher(ArticleCommentFragment f) {
		this.fragment = f;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		String content = fragment.commentEditText.getText().toString().replace(" ", "");
		// At 240 or more only the toast runs and the button keeps its state, so 240 non-space
		// characters leave it enabled.
		if(content.length()>=240)
			AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "最多可输入240个字");
		else if(content.length()>0)
			fragment.sendButton.setEnabled(true);
		else
			fragment.sendButton.setEnabled(false);
	}

}
