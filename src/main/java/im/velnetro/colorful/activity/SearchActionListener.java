/*
 * Runs a follow search when the keyboard action fires, unless a search is already running or the
 * box is empty. It returns true so the action is consumed.
 */
package im.velnetro.colorful.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
    final FollowersActivity activity;

    SearchActionListener(FollowersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!activity.searching && !activity.searchEdit.getText().toString().equals(""))
            activity.searchFollows(activity.searchEdit.getText().toString());
        return true;
    }
}
