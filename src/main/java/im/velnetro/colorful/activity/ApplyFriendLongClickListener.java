/*
 * Long-pressing an entry in the friend-request list opens a confirmation dialog. Its cancel button
 * only closes the dialog. Its confirm button is given the pressed position and deletes that
 * request.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 删除好友申请监听
 */
class ApplyFriendLongClickListener implements AdapterView.OnItemLongClickListener {

	ApplyFriendLongClickListener(NewFriendsActivity activity) {
		this.activity = activity;
	}

	final NewFriendsActivity activity;

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		
		TextButtonsDialog deleteDialog = new TextButtonsDialog().show(activity);
		deleteDialog.setTitle("确定删除吗？");
		deleteDialog.addButton("取消", new CancelDialogClickListener2(this, deleteDialog));
		deleteDialog.addButton("确定", new ConfirmDeleteApplyFriendClickListener(this, deleteDialog, position));
		// Returning true marks the long press as consumed, so it is not also handled as an
		// ordinary click.
		return true;
	}

}
