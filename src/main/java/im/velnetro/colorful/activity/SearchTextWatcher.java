/*
 * Drives the followers search as the user types. Only onTextChanged does anything.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final FollowersActivity activity;

    SearchTextWatcher(FollowersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box puts the adapter back on the full follows list. If that list still had
        // pages, it re-adds the loader footer and hasMore that a search may have removed.
        if (activity.searchEdit.getText().toString().equals("")) {
            activity.followAdapter.setFollowers(activity.follows);
            activity.followAdapter.notifyDataSetChanged();
            if (activity.pendingLoad) {
                if (activity.listView.getRefreshableView().getFooterViewsCount() == 1) {
                    activity.listView.getRefreshableView().addFooterView(activity.footerLoader.getView());
                }
                activity.hasMore = true;
            }
        } else if (!activity.searching) {
            activity.searchFollows(activity.searchEdit.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
