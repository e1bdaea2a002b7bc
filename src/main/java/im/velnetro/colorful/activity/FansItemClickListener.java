/*
 * Opens a follower's personal page when a row is tapped, but only when the list shows the current
 * user's own fans; taps on another user's fan list do nothing.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.RolesFollower;

class FansItemClickListener implements AdapterView.OnItemClickListener {
    final FansActivity activity;

    FansItemClickListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.isOtherUser) {
            final RolesFollower role = (RolesFollower) parent.getItemAtPosition(position);
            if (role != null) {
                Intent i = new Intent(activity, PersonalPageActivity.class);
                // The follower's role id, not the user id, is passed under "extra_role_id".
                i.putExtra("extra_role_id", role.getRole().getId());
                activity.startActivity(i);
            }
        }
    }
}
