/*
 * Applies a choice from the scope dialog. The name at the clicked position becomes currentScope
 * and the limit label text. Its level is stored as an int, and the dialog closes. scopeNames and
 * scopes must be index-aligned.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.InterestScope;

class ScopeItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneManagerActivity activity;

    ScopeItemClickListener(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentScope = activity.scopeNames.get(position);
        activity.scopeDialog.setSelectedItem(activity.currentScope);
        activity.scopeLevel = (int) activity.scopes.get(position).getScopeLevel().longValue();
        activity.limitText.setText(activity.currentScope);
        activity.scopeDialog.dismiss();
    }
}
