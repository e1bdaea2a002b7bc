package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.ContactSendActivity;
import im.velnetro.colorful.bean.OperateCard;
import im.velnetro.colorful.bean.OperateShareMsg;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 把运营分享作为卡片发送给联系人
 */
class SendOperateCardListener implements OnClickListener {
	final Contact contact;
	final TextButtonsDialog dialog;
	final ContactsListFragment fragment;
	
	SendOperateCardListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.contact = contact;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
		MessageBody body = new MessageBody();
		OperateShareMsg sm = activity.getShareMsg();
		OperateCard card = new OperateCard();
		card.setTitle(sm.getTitle());
		card.setDesc(sm.getDesc());
		card.setImgUrl(sm.getImgUrl());
		card.setP(sm.getLink());
		card.setAid(2);
		body.operateCardString = card;
		body.type = 11;
		
		ChatActivity.sendMessage( 
				body,  contact.getNickename(),
				contact.getImgPath(), contact.getUserId(), contact.getId());
		
		activity.finish();
		AppUtils.showToastSafe(fragment.getActivity(), "发送成功");
	}
}
