/*
 * Turns the server's role-club list into LocalClub rows for the club screen. On success it
 * rebuilds the activity's clubs list, merging each club's fields with the membership's add time
 * and club role, and refreshes the adapter. On the user's own page it also rewrites the stored
 * clubs of the current role. It keeps the create-club message as the invite text; a failed
 * response is only logged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.RolesClub;
import com.velnetro.api.response.RolesClubListResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.manager.DbClubManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class ClubsLoadCallback extends ResponseCallback<RolesClubListResponse> {

		final MyClubActivity activity;

		ClubsLoadCallback(MyClubActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}

		@Override
		public void onSuccess(RolesClubListResponse response) {
			super.onSuccess(response);
			// The empty view is shown for every response, successful or not, before the list is
			// filled.
			activity.showEmptyView();
			if (response.isSuccess()) {
				// On the user's own page, the current role's stored rows are deleted first, so the
				// saves below rebuild the stored list from the server's.
				if (activity.isMyPage)
					DbClubManager.deleteClubsByRid2(ColorfulApplication.getCurrentRole().getId());
				// Clearing drops rows added earlier, such as the ones LoadClubsTask adds from the
				// local store, so entries are not doubled.
				activity.clubs.clear();
				for (RolesClub rolesClub : response.getRolesClubs()) {
					LogUtil.log("mm", "club = " + rolesClub.toString());
					LocalClub club2 = new LocalClub();
					Club club = rolesClub.getClub();
					club2.setId(club.getId());
					club2.setLoc(club.getLoc());
					club2.setMemberNum(club.getMemberNum());
					club2.setAddTime(rolesClub.getAddTime());
					club2.setAnnouncement(club.getAnnouncement());
					club2.setClubCode(club.getClubCode());
					club2.setClubDesc(club.getClubDesc());
					club2.setClubName(club.getClubName());
					club2.setCreateDate(club.getCreateDate());
					club2.setFeedNum(club.getFeedNum());
					club2.setType(club.getType());
					club2.setStatus(club.getStatus());
					club2.setRoleid(ColorfulApplication.getCurrentRole().getId());
					club2.setImgPath(club.getImgPath());
					club2.setClubRole(rolesClub.getClubRole());
					club2.setUseRoleClubRole(rolesClub.getClubRole());
					if (activity.isMyPage)
						DbClubManager.saveClub2(club2);
					activity.clubs.add(club2);
				}

				activity.adapter.notifyDataSetChanged();

				activity.inviteText = response.getCreateClubMessage();
				LogUtil.log("mm", "message = " + response.getCreateClubMessage());

			} else {
				LogUtil.log("MyClubActivity", "msg = " + response.getMsg() + " subMsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
			}
		}

	}
