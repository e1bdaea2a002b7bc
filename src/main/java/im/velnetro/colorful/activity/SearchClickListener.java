/*
 * Tapping the search area switches it to edit mode: the search view hides, the clear view shows
 * and the input cursor appears.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final PhoneManagerActivity activity;

    SearchClickListener(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.searchView.setVisibility(View.GONE);
        activity.clearView.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
