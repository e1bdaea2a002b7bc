/*
 * Runnable that fills GroupChatMemberListActivity's member list from club members. It converts
 * each ClubMember's role into a GroupChatMember with avatar, nickname, role id and user id. As in
 * GroupMembersRefreshTask, allMember is then put first, removeSelf runs and the adapter is
 * refreshed if one exists.
 */
package im.velnetro.colorful.activity;

import com.velnetro.api.domain.ClubMember;

import im.velnetro.colorful.bean.GroupChatMember;

import java.util.List;

class MemberListUpdateTask implements Runnable {
    final GroupChatMemberListActivity activity;
    final List members;

    MemberListUpdateTask(GroupChatMemberListActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void run() {
        activity.allMembers.clear();
        GroupChatMember groupChatMember;
        // members must hold ClubMember objects, each with a non-null role, because of the cast and
        // the getRole calls.
        for (ClubMember clubMember : (List<ClubMember>) members) {
            groupChatMember = new GroupChatMember();
            groupChatMember.avatar = clubMember.getRole().getImgPath();
            groupChatMember.nick_name = clubMember.getRole().getNickname();
            groupChatMember.rid = clubMember.getRole().getId();
            groupChatMember.uid = clubMember.getRole().getUid();
            activity.allMembers.add(groupChatMember);
        }
        activity.allMembers.add(0, activity.allMember);
        activity.removeSelf();
        if (activity.memberAdapter != null) {
            activity.memberAdapter.notifyDataSetChanged();
        }
    }
}
