/*
 * Resets the emoji button icon, hides the emoji panel and hides the keyboard whenever the comment
 * list's scroll state changes.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AbsListView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

class HideKeyboardScrollListener implements AbsListView.OnScrollListener {

	final ArticleCommentFragment fragment;
	
	HideKeyboardScrollListener(ArticleCommentFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every state change, including the return to idle, so it fires both when a scroll
		// starts and when it ends.
		fragment.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
		fragment.emojiContainer.setVisibility(View.GONE);
		AppUtils.hideKeyboard(fragment.getActivity());
	}

}
