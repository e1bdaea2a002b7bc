/*
 * Opens the personal page of the tapped search result, using the role id at that position in the
 * activity's results.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.util.AppUtils;

class InsertFriendItemClickListener implements AdapterView.OnItemClickListener {

    final InsertFriendActivity activity;

    InsertFriendItemClickListener(InsertFriendActivity _activity) {
        activity = _activity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserRole role = activity.results.get(position);
        // A role without an id is ignored, which also avoids unboxing a null Long.
        if (role.getId() != null) {
            AppUtils.openPersonalPage(activity, activity.results.get(position).getId().longValue());
        }
	}
}
