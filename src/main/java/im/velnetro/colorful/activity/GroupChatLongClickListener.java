/*
 * A long press on a group chat row opens a list dialog. Its title is the group's name, or the
 * default name when that is empty, and its single item removes the group from the contacts.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class GroupChatLongClickListener implements AdapterView.OnItemLongClickListener {
    final GroupChatListActivity activity;

    GroupChatLongClickListener(GroupChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GroupChatListItem item = (GroupChatListItem) parent.getAdapter().getItem(position);
        CommonListDialogBuilder dialog = new CommonListDialogBuilder();
        dialog.show(activity);
        dialog.setTitleText(TextUtils.isEmpty(item.getGroupName()) ? item.getGroupDefaultName() : item.getGroupName());
        dialog.addItem("从通讯录移除", new RemoveGroupChatClickListener(this, dialog, item));
        // Returning true consumes the long press, so no normal item click follows.
        return true;
    }
}
