/*
 * Reacts to each edit of the interest search field by switching ChooseInterestActivity between its
 * grouped list and its search results. Emptying the field hides the results and resets the left
 * navigation text; non-empty text shows the results list, fading it in when it first appears, and
 * may start loadInterests. The activity's requesting flag and extraInfo, the last text seen, keep
 * a search from starting while one is running or for unchanged text.
 */
package im.velnetro.colorful.activity.register;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChooseInterestSearchWatcher implements TextWatcher {

    final ChooseInterestActivity activity;

    ChooseInterestSearchWatcher(ChooseInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.searchEdit.getText().toString().equals("")) {
            activity.hideSearchResults();
            // On the first role the left navigation text is hidden instead of relabelled.
            if (activity.firstRole) {
                activity.setNavigationLeftTextVisible(false);
            } else {
                activity.setNavigationLeftText("返回");
            }
        } else {
            activity.setNavigationLeftText("取消");

            if (activity.searchListView.getVisibility() == View.GONE) {
                // Rows from an earlier search are cleared before the list is made visible, so they
                // are not shown during the 300 ms fade-in.
                activity.searchResults.clear();
                activity.searchAdapter.notifyDataSetChanged();
                activity.searchListView.setVisibility(View.VISIBLE);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(activity.searchListView, "alpha", 0.0f, 1.0f);
                alpha.setDuration(300);
                alpha.start();
            }

            // Search only when no request is running and the text differs from the last one
            if (!activity.requesting) {
                if (activity.extraInfo == null || !activity.searchEdit.getText().toString().equals(activity.extraInfo)) {
                    activity.loadInterests(activity.searchEdit.getText().toString());
                }
            }
            // extraInfo is updated even when the search was skipped because a request was running;
            // InterestSearchCallback then compares its keyword with the current text and searches
            // again.
            activity.extraInfo = activity.searchEdit.getText().toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
