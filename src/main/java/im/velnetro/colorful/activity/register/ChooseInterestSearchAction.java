/*
 * Handles the IME action of the interest search field: it starts loadInterests with the typed text
 * unless a request is already running or the text is empty.
 */
package im.velnetro.colorful.activity.register;

import android.view.KeyEvent;
import android.widget.TextView;

class ChooseInterestSearchAction implements TextView.OnEditorActionListener {

    final ChooseInterestActivity activity;

    ChooseInterestSearchAction(ChooseInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (!activity.requesting && !activity.searchEdit.getText().toString().equals("")) {
            activity.loadInterests(activity.searchEdit.getText().toString());
        }
        // Returning true consumes the action in every case, even when no search starts.
        return true;
    }
}
