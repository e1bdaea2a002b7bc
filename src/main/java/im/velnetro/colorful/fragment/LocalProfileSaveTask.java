/*
 * Writes a role profile to local storage on a background thread. Nothing runs on the main thread
 * afterwards, so callers get no signal when the write ends.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.LocalRoleProfile;
import im.velnetro.colorful.db.manager.RoleProfileManager;

/**
 * Locally store user profile data.
 * 
 */
class LocalProfileSaveTask extends AsyncTask
{
	final ProfileFragment fragment;
	final LocalRoleProfile profile;

	LocalProfileSaveTask(final ProfileFragment fragment, final LocalRoleProfile profile)
	{
		super();
		this.fragment = fragment;
		this.profile = profile;
	}

	/**
	 * Always returns null; only the storage side effect matters.
	 */
	protected Void saveProfile(Object... params)
	{
		RoleProfileManager.saveRoleProfile2(profile);
		return null;
	}

	@Override
	protected Object doInBackground(Object[] param)
	{
		return saveProfile(param);
	}
}
