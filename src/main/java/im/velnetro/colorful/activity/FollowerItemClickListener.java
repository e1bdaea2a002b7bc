/*
 * Opens the personal page of the tapped follower, but only while the activity's foreignRole flag
 * is false. Otherwise taps do nothing.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.bean.LocalRolesFollow;

class FollowerItemClickListener implements AdapterView.OnItemClickListener {
    final FollowersActivity activity;

    FollowerItemClickListener(FollowersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.foreignRole) {
            // A null item is skipped. The id sent is the role nested inside the item's
            // RolesFollow.
            LocalRolesFollow localRolesFollow = (LocalRolesFollow) parent.getItemAtPosition(position);
            if (localRolesFollow != null) {
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("extra_role_id", localRolesFollow.getRolesFollow().getRole().getId());
                activity.startActivity(intent);
            }
        }
    }
}
