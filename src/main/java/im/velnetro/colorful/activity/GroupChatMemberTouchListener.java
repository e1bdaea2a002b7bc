/*
 * Hides the search label when the view it is set on is touched, and returns false so the touch is
 * not consumed and the view still handles it normally.
 */
package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

class GroupChatMemberTouchListener implements View.OnTouchListener {

    final GroupChatMemberListActivity activity;

    GroupChatMemberTouchListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.searchLabel.setVisibility(View.GONE);
        return false;
    }

}
