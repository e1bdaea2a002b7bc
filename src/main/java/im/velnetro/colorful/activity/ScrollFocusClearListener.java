/*
 * Scroll listener for GroupChatMemberListActivity. It clears whichever view holds focus once the
 * user starts dragging the list by touch, and onScroll does nothing.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AbsListView;

class ScrollFocusClearListener  implements AbsListView.OnScrollListener {
    final GroupChatMemberListActivity activity;

    ScrollFocusClearListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            View v = activity.getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
