/*
 * Reacts to the server's reply to a background image change. On success it shows a toast, records
 * which local file the new image URL belongs to, stores the URL in the role settings and refreshes
 * the profile header with it; on failure it does nothing beyond the base handling.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.widget.Toast;

import com.velnetro.api.response.RolesUdpbkgimgResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.db.manager.DbServerUrlManager;

/**
 * The callback for changing the background image.
 * 
 */
class BackgroundChangeCallback extends ResponseCallback<RolesUdpbkgimgResponse>
{
	final ProfileFragment fragment;
	final String imageUrl;
	final String imagePath;

	BackgroundChangeCallback(final ProfileFragment fragment, final Context context, final String imageUrl,
			final String imagePath)
	{
		super(context);
		this.fragment = fragment;
		this.imageUrl = imageUrl;
		this.imagePath = imagePath;
	}

	@Override
	public void onResponse(RolesUdpbkgimgResponse response)
	{
		// The base handling runs first on every response, before the success check.
		super.onResponse(response);
		if (response.isSuccess())
		{
			Toast.makeText(fragment.host, "背景修改成功", Toast.LENGTH_SHORT).show();
			DbServerUrlManager.setupServerUrlLocalPathRelationship2(imageUrl, imagePath);
			fragment.saveRoleSettings(null, imageUrl);
			// The current nickname is passed back unchanged, and -1 is passed for the three middle
			// arguments.
			fragment.updateProfileCounts(fragment.nickname, -1, -1, -1, imageUrl);
		}
	}
}
