/*
 * Loads the cached profile on a background thread and then shows it before asking the server for
 * fresh data. With a cached copy the data is bound at once and the network request is sent with
 * showError false, so a failure leaves the cached view in place. Without one, a blue placeholder
 * is put on the background image view and the request is sent with showError true.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.velnetro.api.response.RolesProfileResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.RoleProfileManager;
import im.velnetro.colorful.util.JsonUtils;

/**
 * Locally load user profile data.
 * 
 */
class ProfileLoadTask extends AsyncTask
{
	final ProfileFragment fragment;

	ProfileLoadTask(final ProfileFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	/**
	 * Uses the role id when it is positive and otherwise looks the profile up by the fragment's
	 * nickname, both under the current role.
	 */
	protected String fetchProfile(Object... params)
	{
		if (fragment.roleId > 0)
			return RoleProfileManager.getRoleProfileStr(ColorfulApplication.getCurrentRole().getId(), fragment.roleId);
		else
			return RoleProfileManager.getRoleProfileStrByNick(ColorfulApplication.getCurrentRole().getId(),
					fragment.nickname);
	}

	/**
	 * Runs on the main thread, so binding views is allowed here.
	 */
	protected void applyProfile(final String profile)
	{
		if (profile != null)
		{
			final RolesProfileResponse response = (RolesProfileResponse) JsonUtils.fromJson(profile, RolesProfileResponse.class);
			fragment.bindProfile(response);
		}
		// Show cached data first, then request the profile from the server.
		if (profile != null)
		{
			// showError is false because cached content is already on screen.
			fragment.requestRoleInfo(fragment.roleId, fragment.nickname, false);
		} else
		{
			// No cached profile exists, so the background view gets a placeholder until the server
			// reply arrives.
			Glide.with(fragment).load("").placeholder(fragment.host.getResources().getDrawable(R.color.blue)).centerCrop().into(fragment.backgroundIv);
			fragment.requestRoleInfo(fragment.roleId, fragment.nickname, true);
		}
	}

	@Override
	protected Object doInBackground(Object[] param)
	{
		return fetchProfile(param);
	}

	@Override
	protected void onPostExecute(Object param)
	{
		applyProfile((String) param);
	}
}
