/*
 * On tap, puts the search box into editing mode: insertSearchView is hidden, the clear icon is
 * shown and the input's cursor becomes visible.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {

    final InsertFriendActivity activity;

    SearchOpenClickListener(InsertFriendActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
		activity.insertSearchView.setVisibility(View.GONE);
		activity.clearIconView.setVisibility(View.VISIBLE);
		activity.searchInput.setCursorVisible(true);
	}
}
