/*
 * Handles one page of club members. It sets hasMore from the page size. Outside search mode, it
 * appends the page to the full list and records the last member's add time and club role as the
 * cursor for the next page. The creator is then moved to the front. Finally, pendingMembers, which
 * the adapter shows, is refilled from the full list or, while searching, from this reply alone.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.response.ClubsMembersResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class ClubMembersCallback extends ResponseCallback<ClubsMembersResponse> {
    final ClubMembersActivity activity;

    ClubMembersCallback(ClubMembersActivity clubMembersActivity, Context context) {
        super(context);
        activity = clubMembersActivity;
    }

    @Override
    public void onResponse(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // A page shorter than pageSize is treated as the last one. For example, 12 members
            // with a pageSize of 20 set hasMore to false.
            if (response.getMembers().size() < activity.pageSize) {
                activity.hasMore = false;
            } else {
                activity.hasMore = true;
            }
            // loading is true while a search is active, so search replies never enter the full
            // list or move the cursor.
            if (!activity.loading) {
                activity.members.addAll(response.getMembers());
                if (activity.members.size() > 0) {
                    activity.nextCursor = ((ClubMember) activity.members.get(activity.members.size() - 1)).getAddTime();
                    activity.page = ((ClubMember) activity.members.get(activity.members.size() - 1)).getClubRole();
                }
            }
            // Move the club creator to the top of the list
            int size = activity.members.size();
            int i = 0;
            // Only the first creator found is moved, and the loop stops as soon as the list has
            // been reordered. A page with no creator leaves the order as it is.
            while (i < size) {
                if (((ClubMember) activity.members.get(i)).getClubRole().intValue() == 1) {
                    ClubMember clubMember = (ClubMember) activity.members.get(i);
                    activity.members.remove(i);
                    activity.members.add(0, clubMember);
                    break;
                }
                i++;
            }
            if (!activity.loading) {
                activity.pendingMembers.clear();
                activity.pendingMembers.addAll(activity.members);
            } else {
                activity.pendingMembers.clear();
                activity.pendingMembers.addAll(response.getMembers());
            }
            activity.adapter.notifyDataSetChanged();
            return;
        }
        LogUtil.d("mm", "code = " + response.getErrorCode() + " msg = " + response.getMsg());
    }
}
