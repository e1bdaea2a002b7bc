/*
 * Drives club search as the user types. The keyword, with spaces removed, is stored on the
 * activity. A non-empty keyword starts a search at once, or posts a delayed search while one is in
 * flight. An empty keyword blocks late results and resets the list and search box.
 * ClubSearchCallback reads back the searching and canSearch flags set here.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索文本监听
 */
class SearchClubTextWatcher implements TextWatcher {
    final SearchClubActivity activity;

    SearchClubTextWatcher(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the ASCII space is removed, so "a b" searches for "ab".
        activity.searchKeyword = activity.searchInput.getText().toString().replaceAll(" ", "");
        if (!TextUtils.isEmpty(activity.searchKeyword)) {
            activity.canSearch = true;
            if (activity.searching) {
                // Each change made while a search is in flight posts its own run one second later.
                // Each run reads the keyword when it fires.
                activity.handler.postDelayed(new SearchDelayRunnable(this), 1000L);
            } else {
                activity.searching = true;
                activity.searchClubs(activity.searchKeyword);
            }
            activity.searchHint.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchInput.setCursorVisible(true);
        } else {
            activity.canSearch = false;
            activity.dismissProgress();
            activity.searchHint.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.GONE);
            activity.clubs.clear();
            activity.adapter.notifyDataSetChanged();
            activity.searchInput.setCursorVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
