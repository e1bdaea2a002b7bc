/*
 * Reads a cached role profile string off the main thread and then applies it to the profile
 * fragment with the extra values this task was built with. The lookup uses the fragment's role id
 * when it is positive and otherwise this task's folderKey as a nickname. Nothing is applied when
 * the cache has no entry.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.RoleProfileManager;

/**
 * Loads the locally cached role profile and applies it together with the given
 * values.
 */
class FolderLoadTask extends AsyncTask
{
	final ProfileFragment fragment;
	final String folderKey;
	final int sortOrder;
	final int pageSize;
	final int pageNumber;
	final String keyword;

	FolderLoadTask(final ProfileFragment fragment, final String folderKey, final int sortOrder, final int pageSize, final int pageNumber, final String keyword)
	{
		super();
		this.fragment = fragment;
		this.folderKey = folderKey;
		this.sortOrder = sortOrder;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.keyword = keyword;
	}

	/**
	 * Runs on the background thread; both lookups are scoped to the id of the current role.
	 */
	protected String loadFiles(final Object... params)
	{
		// A roleId of 0 or below means the role is not known by id, so the lookup falls back to
		// the nickname key.
		if (fragment.roleId > 0)
			return RoleProfileManager.getRoleProfileStr(ColorfulApplication.getCurrentRole().getId(), fragment.roleId);
		else
			return RoleProfileManager.getRoleProfileStrByNick(ColorfulApplication.getCurrentRole().getId(),
					folderKey);
	}

	/**
	 * Runs on the main thread after loading, so it may update views.
	 */
	protected void showFiles(final String profile)
	{
		if (profile != null)
		{
			// Fragment fields are read at this point, not when the task was built, so changes made
			// while loading are picked up.
			fragment.updateProfileFromJson(profile, fragment.roleId, fragment.nickname, fragment.sex, fragment.signature, fragment.avatarUrl, sortOrder,
					pageSize, pageNumber, keyword);
		}
	}

	@Override
	protected Object doInBackground(Object[] param)
	{
		return loadFiles(param);
	}

	@Override
	protected void onPostExecute(Object param)
	{
		showFiles((String) param);
	}
}
