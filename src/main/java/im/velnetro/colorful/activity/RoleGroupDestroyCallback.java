/*
 * Response callback for removing a saved group through RemoveGroupChatClickListener. On success it
 * drops the listener's row from the activity's items and refreshes the adapter. It also deletes
 * the stored group by channel id and marks the current role's conversation for that channel as not
 * saved. On failure it shows a retry toast and keeps the row.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RoleGroupDestroyResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.GroupListManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class RoleGroupDestroyCallback extends ResponseCallback<RoleGroupDestroyResponse> {
    final RemoveGroupChatClickListener parent;

    RoleGroupDestroyCallback(RemoveGroupChatClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(RoleGroupDestroyResponse roleGroupDestroyResponse) {
        super.onSuccess(roleGroupDestroyResponse);
        if (roleGroupDestroyResponse.isSuccess()) {
            parent.parent.activity.items.remove(parent.item);
            parent.parent.activity.adapter.notifyDataSetChanged();
            //删除数据库表RoleGroup记录
            GroupListManager.deleteGroup2(parent.item.getCid());
            // The conversation is kept, but its saved flag is cleared; this is the counterpart of
            // the true flag set when a conversation is built from a row.
            ConversationManager.updateConversationIsSaved2(ColorfulApplication.getCurrentRole().getId(), parent.item.getCid(), false);
        } else {
            AppUtils.showToastSafe(parent.parent.activity, "移除失败，请重试");
        }
    }
}
