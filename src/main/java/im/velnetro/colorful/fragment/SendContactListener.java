package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.ContactSendActivity;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 把名片（卡片）发送给联系人
 */
class SendContactListener implements OnClickListener {
	final Contact contact;
	final TextButtonsDialog dialog;
	final ContactsListFragment fragment;
	
	SendContactListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.contact = contact;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
		MessageBody body = new MessageBody();
		body.cardString = activity.getCard();
		body.type = 12;
		
		ChatActivity.sendMessage( 
				body,  contact.getNickename(),
				contact.getImgPath(), contact.getUserId(), contact.getId());
		
		activity.finish();
		AppUtils.showToastSafe(fragment.getActivity(), "发送成功");
	}
}
