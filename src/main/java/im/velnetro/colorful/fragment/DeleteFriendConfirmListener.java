/*
 * Confirm action of the delete-friend dialog: it closes the dialog and sends a friends-destroy
 * request for the held contact, with callbacks that carry this listener so they can reach the
 * contact and the fragment.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnetro.api.request.FriendsDestroyCall;
import com.velnetro.api.request.FriendsDestroyRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteFriendConfirmListener implements OnClickListener {
	final ContactsListFragment fragment;
	final TextButtonsDialog dialog;
	final Contact contact;
	
	DeleteFriendConfirmListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.contact = contact;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		FriendsDestroyRequest req = new FriendsDestroyRequest(ColorfulApplication.getLoginToken());
		req.setFriendsId(contact.getId());
		// The request carries the login token and the contact's id; the local cleanup waits for
		// FriendDeleteCallback's success path.
		fragment.sendRequest(new FriendsDestroyCall(req, new FriendDeleteCallback(this, fragment.getActivity()), new DeleteFriendErrorCallback(this, fragment.getActivity())));
	}
}
