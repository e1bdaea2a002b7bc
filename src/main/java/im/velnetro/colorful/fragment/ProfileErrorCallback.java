/*
 * Handles a failed profile request. It always clears the fragment's request-in-flight flag, so a
 * new request may start, and when showError is set it hides the profile content and bottom bar and
 * shows the error page instead.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import im.velnetro.colorful.network.ErrorCallback;

/**
 * Handles a failed profile request and shows the error page if requested.
 * 
 */
class ProfileErrorCallback extends ErrorCallback
{
	final ProfileFragment fragment;
	final boolean showError;

	ProfileErrorCallback(final ProfileFragment fragment, final Context context, final boolean showError)
	{
		super(context);
		this.fragment = fragment;
		this.showError = showError;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		super.onErrorResponse(error);
		// The flag is cleared before the view changes, whether or not the error page is shown.
		fragment.requestInFlight = false;
		if (showError)
		{
			fragment.errorPage.setVisibility(View.VISIBLE);
			fragment.scrollView.setVisibility(View.GONE);
			fragment.bottomBar.setVisibility(View.GONE);
		}
	}
}
