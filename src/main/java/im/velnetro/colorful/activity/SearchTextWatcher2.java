/*
 * Drives the friend search from the input text, acting only after each edit. Non-empty text puts
 * the screen into search mode and starts a search. If flagL shows a search is already running,
 * SearchDelayedRunnable is posted to run one second later instead. Empty text restores the idle
 * view.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

class SearchTextWatcher2 implements TextWatcher {

    final InsertFriendActivity activity;

    SearchTextWatcher2(InsertFriendActivity _activity) {
        activity = _activity;
    }

    @Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

    @Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(activity.searchInput.getText().toString())) {
			activity.flagK = true;
			activity.searchInput.setCursorVisible(true);

			activity.clearIconView.setVisibility(View.VISIBLE);
			activity.insertSearchView.setVisibility(View.GONE);
			activity.searchResultView.setText("");
			activity.searchResultView.setVisibility(View.VISIBLE);
			// Spaces are stripped, so " a b " becomes "ab". Input made only of spaces leaves an
			// empty keyword, and a toast asks for content.
			activity.searchKeyword = activity.searchInput.getText().toString().replaceAll(" ", "");

			if (!TextUtils.isEmpty(activity.searchKeyword)) {
				if (!activity.flagL) {
					// flagL is set before the call and cleared by the search callbacks, so an edit
					// made during a request is deferred.
					activity.flagL = true;

					activity.searchFriends(activity.searchKeyword);
				} else {
					activity.handler.postDelayed(new SearchDelayedRunnable(this), 1000);
				}
			} else {
				AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.enter_search_content));
			}
		} else {
			// Clearing flagK makes NicknameSearchCallback ignore any reply still in flight.
			activity.flagK = false;

			activity.clearIconView.setVisibility(View.GONE);
			activity.insertSearchView.setVisibility(View.VISIBLE);
			activity.searchInput.setCursorVisible(false);

			activity.searchResultView.setVisibility(View.GONE);
			activity.clearButtonView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}
}
