/*
 * Decides what tapping a contact's add label does. If the current role is not public, it asks
 * first through a two-button dialog. A contact who already follows is added directly. Any other
 * contact opens VerifyActivity to send a verification request.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.LocalUserContacts;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class AddContactClickListener implements View.OnClickListener {
    final AddContactAdapter adapter;
    final LocalUserContacts contacts;
    final int position;

    AddContactClickListener(AddContactAdapter adapter, LocalUserContacts contacts, int position) {
        this.adapter = adapter;
        this.contacts = contacts;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The public-role check comes first, so even followers get the dialog while the role is
        // private.
        if (!ColorfulApplication.getCurrentRole().getRolePublic()) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(adapter.activity);
            dialog.setTitle("添加手机联系人会向手机联系人公开你的本角色信息");
            dialog.addButton("取消", new ReportDialogCancelListener(this, dialog));
            dialog.addButton("设为公开", new ConfirmDialogClickListener(this, dialog));
        } else if (contacts.getIsFollower()) { //已关注,直接添加
            adapter.activity.requestAddFriend(contacts);
        } else {  //需要验证
            // The row position is stored on the activity before VerifyActivity starts with request
            // code 100, with the contact's role id passed as role_id.
            adapter.activity.selectedIndex = position;
            Intent intent = new Intent(adapter.activity, VerifyActivity.class);
            intent.putExtra("role_id", contacts.getRid());
            adapter.activity.startActivityForResult(intent, 100);
        }
    }
}
