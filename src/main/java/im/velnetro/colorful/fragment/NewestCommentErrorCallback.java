/*
 * Resets the loading UI after a failed poll for newer comments: it clears the loading flag,
 * removes any load-more footer, sets the footer to idle, stops the refresh spinner and updates the
 * empty hint. commentDate is not moved, so the next poll asks for the same range.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class NewestCommentErrorCallback extends ErrorCallback {
    final VideoCommentFragment2 fragment;

    NewestCommentErrorCallback(VideoCommentFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        fragment.loading = false;
        if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0){
            fragment.listView.getRefreshableView().removeFooterView(fragment.footer.getView());
        }
        fragment.footer.setState(LoadingFooterState.Idle);
        fragment.listView.onRefreshComplete();
        fragment.updateEmptyHint();
    }
}
