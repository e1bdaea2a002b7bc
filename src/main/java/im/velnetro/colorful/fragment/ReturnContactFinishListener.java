package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 确定发送名片：把选中的联系人交回给当前聊天，关闭选择页
 */
class ReturnContactFinishListener implements OnClickListener {
	final Contact contact;
	final TextButtonsDialog dialog;
	final ContactsListFragment fragment;
	
	ReturnContactFinishListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.contact = contact;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("contact", JsonUtils.toJson(contact));
		fragment.host.setResult(Activity.RESULT_OK, intent);
		fragment.host.finish();
	}
}
