package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import im.velnetro.colorful.activity.ContactSendActivity;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 选定单聊联系人：把联系人和要发送的内容交回给打开选择页的页面（同选择群聊时的结果，type 3 为单聊）
 */
class ReturnContactResultListener implements OnClickListener {
	final Contact contact;
	final TextButtonsDialog dialog;
	final ContactsListFragment fragment;
	
	ReturnContactResultListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.contact = contact;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
		Intent intent = new Intent();
		intent.putExtra("type", 3);
		intent.putExtra("contact", JsonUtils.toJson(contact));
		intent.putExtra("obj", activity.getText());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
