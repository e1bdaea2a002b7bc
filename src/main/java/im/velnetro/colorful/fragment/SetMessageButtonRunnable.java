/*
 * Switches the profile's chat button to its send-message text and icon and stores the given
 * contact on the fragment. Because it touches views, it must run on the main thread.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;

/**
 * Switches the chat button to the message state and stores the contact.
 */
class SetMessageButtonRunnable implements Runnable
{
	final ProfileFragment fragment;
	final Contact contact;

	SetMessageButtonRunnable(final ProfileFragment fragment, final Contact contact)
	{
		this.fragment = fragment;
		this.contact = contact;
	}

	@Override
	public void run()
	{
		fragment.beFriendOrChatTv.setText("发消息");
		fragment.beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_message, 0, 0, 0);
		// The contact is stored after the button is updated.
		fragment.contact = contact;
	}
}
