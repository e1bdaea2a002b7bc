/*
 * Handles taps in the contacts list that has a header row, choosing the action from the fragment's
 * mode and from whether the tapped entry is a special row. In mode 0 it opens new friends, group
 * chats, clubs or a profile. In modes 2 to 8 it hands the content held by ContactSendActivity to
 * the group-chat or club picker for a result, or asks the fragment to confirm sending to a single
 * contact.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.umeng.analytics.MobclickAgent;

import im.velnetro.colorful.activity.ContactSendActivity;
import im.velnetro.colorful.activity.GroupChatListActivity;
import im.velnetro.colorful.activity.MyClubActivity;
import im.velnetro.colorful.activity.NewFriendsActivity;
import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.JsonUtils;

class ContactListHeaderClickListener implements OnItemClickListener {
	final ContactsListFragment fragment;
	
	ContactListHeaderClickListener(ContactsListFragment fragment) {
		this.fragment = fragment;
	}
	
	// Special entries: id -2 is new friends, -3 group chats, -4 clubs.
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the header, so list positions are shifted down by one into displayedContacts.
		Contact contact = fragment.displayedContacts.get(position - 1);
		
		// Mode 0 browses contacts, and the other modes pick a recipient for content held by the
		// host activity.
		switch (fragment.mode) {
		case 0:
			
			if (contact.getId() == -2L) {
				// The new-friends tip is cleared before the screen opens, so the badge is gone on
				// return.
				fragment.contactAdapter.setNewFriendsTip(false);
				
				Intent intent = new Intent(fragment.getActivity(), NewFriendsActivity.class);
				fragment.startActivity(intent);
			} else if (contact.getId() == -3L) {
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				fragment.startActivity(intent);
			} else if (contact.getId() == -4L) {
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "俱乐部");
				// The club list is opened for the current role's id.
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				fragment.startActivity(intent);
			} else {
				Intent intent = new Intent(fragment.getActivity(), PersonalPageActivity.class);
				intent.putExtra("extra_role_id", (contact.getId()));
				// Contacts with user id 1000 get an analytics event and the extra_wheat flag on
				// their profile intent.
				if(contact.getUserId() == 1000){
					MobclickAgent.onEvent(fragment.getActivity(),"OpenWheatChat");//友盟统计
					intent.putExtra("extra_wheat", true);
				}
				fragment.startActivity(intent);
			}
			break;
		// Mode 1 has no special-row branch, so even id -2, -3 or -4 entries go to the name-card
		// confirmation.
		case 1:
			fragment.confirmSendNameCard(contact);
			break;
		case 2:
			// Modes 2 to 8 cast the host to ContactSendActivity; any other host throws
			// ClassCastException here. In each of these modes the group-chat picker gets type
			// equal to the mode, while the club picker gets type 3 plus club_send_type equal to
			// the mode.
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("feed_string", JsonUtils.toJson(activity.getFeed()));
				// Each mode uses its own request code, 1000 to 1006, so the fragment's result
				// handling can tell which content was sent; mode 2 uses 1002.
				fragment.startActivityForResult(intent, 1002);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("club_send_type", 2);
				intent.putExtra("feed_string", JsonUtils.toJson(activity.getFeed()));
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				fragment.startActivityForResult(intent, 1002);
			} else {
				// Ordinary contacts and the id -2 row, which has no branch here, go to the
				// fragment's share-contact confirmation.
				fragment.confirmShareContact(contact);
			}
			break;
		// Mode 3 passes the article as JSON together with the interest name, under request code
		// 1001.
		case 3:
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 3);
				intent.putExtra("news", JsonUtils.toJson(activity.getArticle()));
				intent.putExtra("interest_name", activity.getInterestName());
				fragment.startActivityForResult(intent, 1001);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				intent.putExtra("club_send_type", 3);
				intent.putExtra("interest_name", activity.getInterestName());
				intent.putExtra("news", JsonUtils.toJson(activity.getArticle()));
				fragment.startActivityForResult(intent, 1001);
			} else {
				fragment.confirmSendImage(contact);
			}
			break;
		// Mode 4 passes the host's text under obj with request code 1000.
		case 4:
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 4);
				intent.putExtra("obj", activity.getText());
				fragment.startActivityForResult(intent, 1000);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				intent.putExtra("club_send_type", 4);
				intent.putExtra("obj", activity.getText());
				fragment.startActivityForResult(intent, 1000);
			} else {
				fragment.confirmSendEvent(contact);
			}
			break;
		// Mode 5 serializes the share message to JSON under obj, request code 1003.
		case 5:
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 5);
				intent.putExtra("obj", JsonUtils.toJson(activity.getShareMsg()));
				fragment.startActivityForResult(intent, 1003);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				intent.putExtra("club_send_type", 5);
				intent.putExtra("obj", JsonUtils.toJson(activity.getShareMsg()));
				fragment.startActivityForResult(intent, 1003);
			} else {
				fragment.confirmSendToContact(contact);
			}
			break;
		// Mode 6 passes the image URL under the key iamgeUrl, request code 1004.
		case 6:
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 6);
				intent.putExtra("iamgeUrl", activity.getImageUrl());
				fragment.startActivityForResult(intent, 1004);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				intent.putExtra("club_send_type", 6);
				intent.putExtra("iamgeUrl", activity.getImageUrl());
				fragment.startActivityForResult(intent, 1004);
			} else {
				fragment.confirmSendLink(contact);
			}
			break;
		// Mode 7 passes the URL under url, request code 1005.
		case 7:
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 7);
				intent.putExtra("url", activity.getUrl());
				fragment.startActivityForResult(intent, 1005);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				intent.putExtra("club_send_type", 7);
				intent.putExtra("url", activity.getUrl());
				fragment.startActivityForResult(intent, 1005);
			} else {
				fragment.confirmForwardToContact(contact);
			}
			break;
		// Mode 8 serializes the card to JSON under card_obj, request code 1006.
		case 8:
			if (contact.getId() == -3L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), GroupChatListActivity.class);
				intent.putExtra("type", 8);
				intent.putExtra("card_obj", JsonUtils.toJson(activity.getCard()));
				fragment.startActivityForResult(intent, 1006);
			} else if (contact.getId() == -4L) {
				ContactSendActivity activity = (ContactSendActivity) fragment.getActivity();
				Intent intent = new Intent(fragment.getActivity(), MyClubActivity.class);
				intent.putExtra("extra_title", "选择俱乐部");
				intent.putExtra("club_send_type", 8);
				intent.putExtra("card_obj", JsonUtils.toJson(activity.getCard()));
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				intent.putExtra("type", 3);
				fragment.startActivityForResult(intent, 1006);
			} else {
				fragment.confirmSendContactCard(contact);
			}
			break;
		}
	}
}
