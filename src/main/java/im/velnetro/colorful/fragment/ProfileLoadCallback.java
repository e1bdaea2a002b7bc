/*
 * Handles the server's profile reply. A success binds the data into the fragment and caches the
 * whole reply as JSON locally; a failure shows the error page only when showError is set. In both
 * cases the in-flight flag is cleared afterwards.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.velnetro.api.response.RolesProfileResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.JsonUtils;

/**
 * Handles responses to user profile request.
 * 
 */
class ProfileLoadCallback extends ResponseCallback<RolesProfileResponse>
{
	final ProfileFragment fragment;
	final boolean showError;
	ProfileLoadCallback(final ProfileFragment fragment, final Context context, final boolean showError)
	{
		super(context);
		this.fragment = fragment;
		this.showError = showError;
	}

	@Override
	public void onResponse(RolesProfileResponse response)
	{
		super.onResponse(response);
		if (response.isSuccess())
		{
			fragment.bindProfile(response);
			// Cache the server data locally.
			fragment.saveLocalProfile(ColorfulApplication.getCurrentRole().getId(), response.getRoles().getId(),
					fragment.nickname, JsonUtils.toJson(response));
		} else if (showError)
		{
			// ProfileLoadTask passes showError true only when there was no cached profile, so a
			// failed refresh keeps cached content visible.
			fragment.errorPage.setVisibility(View.VISIBLE);
			fragment.scrollView.setVisibility(View.GONE);
			fragment.bottomBar.setVisibility(View.GONE);
		}
		// Clearing this after every reply lets the next profile request go ahead.
		fragment.requestInFlight = false;
	}
}
