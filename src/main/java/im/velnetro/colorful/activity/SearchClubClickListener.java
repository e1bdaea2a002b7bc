/*
 * Puts the search box into editing state when it is tapped. It hides the hint and shows the clear
 * button and cursor, the same state the text watcher sets for non-empty input.
 */
package im.velnetro.colorful.activity;

import android.view.View;

/**
 * 搜索圈子
 */
class SearchClubClickListener implements View.OnClickListener {
    final SearchClubActivity activity;

    SearchClubClickListener(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchHint.setVisibility(View.GONE);
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
