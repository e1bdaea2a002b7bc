/*
 * Success path of the delete-friend request. If the server reports failure, it only logs the
 * message and code. Otherwise it deletes the contact locally, announces the change, removes the
 * conversation with that contact and refreshes the parent pager's chats before showing a toast.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.FriendsDestroyResponse;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class FriendDeleteCallback extends ResponseCallback<FriendsDestroyResponse> {

	final DeleteFriendConfirmListener parent;
	
	FriendDeleteCallback(DeleteFriendConfirmListener parent, Context context) {
		super(context);
		this.parent = parent;
	}
	
	@Override
	public void onSuccess(FriendsDestroyResponse response) {
		super.onSuccess(response);
		boolean isSuccess = response.isSuccess();
		// A server-side failure leaves the local data untouched.
		if (!isSuccess) {
			String msg = response.getMsg();
			String errorCode = response.getErrorCode();
			LogUtil.log("mm", " msg = " + msg + " code = " + errorCode);
		}else{
			DbContactManager.getInstance().deleteContact2(parent.contact);
			DbContactManager.getInstance().notifyContactChanged(1, parent.contact);
			// The channel id is built from both the contact's and the logged-in user's user ids
			// and role ids, and it selects which conversation is deleted.
			String channelId = ChatActivity.buildChannelId(parent.contact.getUserId(), 
					parent.contact.getId(), 
					ColorfulApplication.getLoginUserId(),
					ColorfulApplication.getCurrentRole().getId());
			// The list fragment must sit inside a ContactsPagerFragment, or the cast that follows
			// throws.
			ConversationManager.deleteConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(),channelId);
			((ContactsPagerFragment)parent.fragment.getParentFragment()).searchChats(channelId);
		AppUtils.showToastSafe(parent.fragment.getActivity(),"删除成功");
		}
	}
}
