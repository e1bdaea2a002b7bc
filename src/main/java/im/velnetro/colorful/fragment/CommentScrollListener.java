/*
 * Hides the soft keyboard whenever the comment list's scroll state changes, so starting a scroll
 * or fling dismisses it.
 */
package im.velnetro.colorful.fragment;

import android.widget.AbsListView;

import im.velnetro.colorful.util.AppUtils;

class CommentScrollListener implements AbsListView.OnScrollListener {
    final VideoCommentFragment2 fragment;

    CommentScrollListener(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppUtils.hideKeyboard(fragment.getActivity());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
