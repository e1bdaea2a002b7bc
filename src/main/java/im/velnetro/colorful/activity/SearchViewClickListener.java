package im.velnetro.colorful.activity;

import android.view.View;

class SearchViewClickListener implements View.OnClickListener {
    final AddPhoneContactsActivity activity;

    SearchViewClickListener(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches to editing mode without changing the list. Filtering starts with the first typed
     * character.
     */
    @Override
    public void onClick(View v) {
        activity.insertSearchView.setVisibility(View.GONE);
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
