/*
 * Response callback for GroupChatListActivity's group list request. On success it replaces
 * activity.items with the server's groups, converting each RoleGroup into a GroupChatListItem, and
 * refreshes the adapter. It then mirrors the result in GroupListManager: a non-empty list is saved
 * for the current role, while an empty or null list deletes that role's stored groups.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.RoleGroup;
import com.velnetro.api.response.RoleGroupQueryResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.manager.GroupListManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.JsonUtils;

import java.util.List;

class RoleGroupQueryCallback extends ResponseCallback<RoleGroupQueryResponse> {
    final GroupChatListActivity activity;

    RoleGroupQueryCallback(GroupChatListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RoleGroupQueryResponse response) {
        super.onSuccess(response);

        // showEmptyView runs for every response, before the success check. An unsuccessful reply
        // keeps whatever rows are already listed.
        activity.showEmptyView();
        if (response.isSuccess()) {
            activity.items.clear();
            List<RoleGroup> groups = response.getGroups();
            if (groups != null && groups.size() > 0) {
                GroupChatListItem item;
                for (RoleGroup roleGroup : groups) {
                    // The conversion is a JSON round trip, so only fields whose JSON names match
                    // GroupChatListItem's are carried over.
                    item = JsonUtils.gson.fromJson(JsonUtils.toJson(roleGroup), GroupChatListItem.class);
                    activity.items.add(item);
                }
                activity.adapter.notifyDataSetChanged();
                GroupListManager.saveGroupList2(activity.items, ColorfulApplication.getCurrentRole().getId());
            } else {
                activity.adapter.notifyDataSetChanged();
                //删除数据库表RoleGroup中对应role自己的记录
                GroupListManager.deleteGroupListByRoleId2(ColorfulApplication.getCurrentRole().getId());
            }
        }
    }
}
