/*
 * Handles a tap on a club row, with the activity's clubType choosing the action. Type 1 opens
 * CirclePublishActivity with the club and the feed string, then finishes. Type 2 returns the club
 * id and logo as the result. Type 3 finds or creates the club's chat conversation and shows the
 * forward dialog. Any other value opens ClubInfoActivity for a result.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;

class MyClubItemClickListener implements AdapterView.OnItemClickListener {

		final MyClubActivity activity;

		MyClubItemClickListener(MyClubActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The position indexes activity.clubs directly, so the rows must follow that list's
			// order.
			if (activity.clubType == 1) {
				Intent intent = new Intent(activity, CirclePublishActivity.class);
				intent.putExtra("apiCid", activity.clubs.get(position).getId());
				intent.putExtra("club_logo", activity.clubs.get(position).getImgPath());
				intent.putExtra("feed_string", activity.feedString);
				intent.putExtra("from", "from_club_repost");
				activity.startActivity(intent);
				// Finishing after starting the publish screen removes the picker from the back
				// stack.
				activity.finish();
			} else if (activity.clubType == 2) {
				Intent intent = new Intent();
				intent.putExtra("apiCid", activity.clubs.get(position).getId());
				intent.putExtra("club_logo", activity.clubs.get(position).getImgPath());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else if (activity.clubType == 3) {
				// find or create the club's chat conversation, then offer to forward into it
				LocalClub club = activity.clubs.get(position);
				String channel_id = ChatActivity.buildClubChannelId(club.getId());
				// The lookup is scoped to the current role, so each role has its own conversation
				// for the same club channel.
				MessageConversation messageConversation = ConversationManager.getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(), channel_id);
				if (messageConversation == null) {
					messageConversation = new MessageConversation();
					messageConversation.setAvatar(club.getImgPath());
					messageConversation.setRoleId(ColorfulApplication.getCurrentRole().getId());
					messageConversation.setType(3);
					messageConversation.setChannelId(channel_id);
					messageConversation.setName(club.getClubName());
					messageConversation.setIsNotify(true);
					messageConversation.setUnreadNumber(0);
					// A new conversation is saved before the dialog opens, with zero unread
					// messages and notifications turned on.
					ConversationManager.saveConversation2(messageConversation);
				}
				activity.showForwardDialog(messageConversation, activity.sendType);
			} else {
				Intent intent = new Intent(activity, ClubInfoActivity.class);
				intent.putExtra("apiCid", activity.clubs.get(position).getId());
				intent.putExtra("channel_id", ChatActivity.buildClubChannelId(activity.clubs.get(position).getId()));
				intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
				// Request code 11 lets the activity tell this result apart when it comes back.
				activity.startActivityForResult(intent, 11);
			}
		}
	}
