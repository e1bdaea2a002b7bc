/*
 * Runnable that rebuilds GroupChatMemberListActivity's member list from a group-info JSON reply.
 * On code 200 it replaces allMembers with the reply's members, puts the activity's allMember entry
 * first, calls removeSelf and refreshes the adapter if one exists. When refresh is true, the raw
 * JSON is also stored under the activity's roleId and the group id.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.db.manager.GroupChatManager;
import im.velnetro.colorful.util.JsonUtils;

class GroupMembersRefreshTask implements Runnable {
    final GroupChatMemberListActivity activity;
    final String json;
    final boolean refresh;

    GroupMembersRefreshTask(GroupChatMemberListActivity activity, String json, boolean refresh) {
        this.activity = activity;
        this.json = json;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // A null json or a code other than 200 leaves the current list untouched.
        if (json != null) {
            MessageGroupCreateResult groupCreateResult = JsonUtils.gson.fromJson(json, MessageGroupCreateResult.class);
            if (groupCreateResult.code == 200) { //成功
                activity.allMembers.clear();
                activity.allMembers.addAll(groupCreateResult.members);
                // allMember is inserted at index 0 after the copy, so it always heads the list
                // that removeSelf then works on.
                activity.allMembers.add(0, activity.allMember);
                activity.removeSelf();
                if (activity.memberAdapter != null) {
                    activity.memberAdapter.notifyDataSetChanged();
                }
                if (refresh) {
                    GroupChatManager.saveOrUpdateGroupChannelInfo2(activity.roleId, groupCreateResult.id, json);
                }
            }
        }
    }
}
