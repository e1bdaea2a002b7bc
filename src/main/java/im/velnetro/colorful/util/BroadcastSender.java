/*
 * Sends in-process broadcasts through LocalBroadcastManager on the application context, so only
 * receivers registered in this app see them. Each method builds an Intent with a fixed action
 * string naming the screen it targets, and receivers must match these strings exactly. Objects
 * travel as JSON strings made by JsonUtils rather than as parcelables.
 */
package im.velnetro.colorful.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;

public class BroadcastSender {
	public static void broadcastMeUpdate() {
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(new Intent("im.velnetro.colorful.MeFragment2nd.UPDATE"));
	}

	/**
	 * Shares its action with the success broadcast. Receivers tell the two apart by "is_success",
	 * and only success carries "new_id", the server's id that goes with the local "id".
	 */
	public static void broadcastLocalFeedFailed(long id) {
		Intent failed = new Intent("im.velnetro.colorful.InterestingCirclesFragment.update.LocalFeed");
		failed.putExtra("is_success", false);
		failed.putExtra("id", id);
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(failed);
	}

	public static void broadcastLocalFeedSuccess(long id, long newId) {
		Intent successed = new Intent("im.velnetro.colorful.InterestingCirclesFragment.update.LocalFeed");
		successed.putExtra("is_success", true);
		successed.putExtra("id", id);
		successed.putExtra("new_id", newId);
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(successed);
	}

	public static void broadcastInterestingCirclesUpdate(Bundle arg) {
		Intent intent = new Intent("im.velnetro.colorful.InterestingCirclesFragment.UPDATE");
		intent.putExtras(arg);
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
	}

	/**
	 * The role travels as JSON under "obj", and receivers must deserialize it back into a
	 * UserRole.
	 */
	public static void broadcastRoleChange(UserRole role) {
		Intent intent = new Intent("im.velnetro.colorful.SlidingMenuLeftFragment.CHANGE_ROLE");
		intent.putExtra("obj", JsonUtils.toJson(role));
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
	}

	public static void broadcastLocalFeedAdded(MyFeed myFeed) {
		Intent intent = new Intent("im.velnetro.colorful.InterestingCirclesFragment.add.LocalFeed");
		intent.putExtra("feed_string", JsonUtils.toJson(myFeed));
		LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
	}

    public static void broadcastLeftMenuUpdate() {
        LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(new Intent("im.velnetro.colorful.SlidingMenuLeftFragment.UPDATE"));
    }

}
