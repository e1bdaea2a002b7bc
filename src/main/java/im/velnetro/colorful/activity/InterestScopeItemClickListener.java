/*
 * Applies a choice from the interest-scope dialog: it stores the picked name, marks it selected in
 * the dialog and shows it in the limit text. It also stores the scope level, then closes the
 * dialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.InterestScope;

class InterestScopeItemClickListener implements AdapterView.OnItemClickListener {

    InterestScopeItemClickListener(PhoneInviteActivity activity) {
        this.activity = activity;
    }

    final PhoneInviteActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on scopeNames and scopes sharing positions, so one index yields both the name and
        // its level.
        activity.scopeName = (String) activity.scopeNames.get(position);
        activity.scopeDialog.setSelectedItem(activity.scopeName);
        activity.scopeLevel = (int) ((InterestScope) activity.scopes.get(position)).getScopeLevel().longValue();
        activity.limitText.setText(activity.scopeName);
        activity.scopeDialog.dismiss();
    }

}
