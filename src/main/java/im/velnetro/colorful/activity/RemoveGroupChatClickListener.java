/*
 * Removes a group chat from the contacts. After closing the dialog, it sends a group destroy
 * request carrying the login token and the item's cid. Success goes to RoleGroupDestroyCallback
 * and failure to GroupRoleErrorCallback, and both receive this listener and the list activity.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.request.RoleGroupDestroyRequest;
import com.velnetro.api.request.RoleGroupDestroyTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class RemoveGroupChatClickListener implements View.OnClickListener {
    final GroupChatLongClickListener parent;
    final CommonListDialogBuilder dialog;
    final GroupChatListItem item;

    RemoveGroupChatClickListener(GroupChatLongClickListener parent, CommonListDialogBuilder dialog, GroupChatListItem item) {
        this.parent = parent;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        RoleGroupDestroyRequest request = new RoleGroupDestroyRequest(ColorfulApplication.getLoginToken());
        request.setCid(item.getCid());
        // The list activity is reached through the long-click listener that created this one.
        RoleGroupDestroyTask task = new RoleGroupDestroyTask(request, new RoleGroupDestroyCallback(this, parent.activity), new GroupRoleErrorCallback(this, parent.activity));
        parent.activity.executeRequest(task, false);
    }
}
