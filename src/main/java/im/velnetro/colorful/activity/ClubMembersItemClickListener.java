/*
 * Opens the personal page of the tapped member's role.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.ClubMember;

import im.velnetro.colorful.util.AppUtils;

class ClubMembersItemClickListener implements AdapterView.OnItemClickListener {
    final ClubMembersActivity activity;

    ClubMembersItemClickListener(ClubMembersActivity clubMembersActivity) {
        activity = clubMembersActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // While searching, the rows shown come from pendingMembers. Otherwise pendingMembers is a
        // copy of members, so the tapped index points at the same member in either list.
        if (activity.loading) {
            AppUtils.openPersonalPage(activity, ((ClubMember) activity.pendingMembers.get(i)).getRole().getId().longValue());
        } else {
            AppUtils.openPersonalPage(activity, ((ClubMember) activity.members.get(i)).getRole().getId().longValue());
        }
    }
}
