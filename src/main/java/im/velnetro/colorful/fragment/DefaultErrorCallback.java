/*
 * Passes a failed network request to the base ErrorCallback handling for the given context, and
 * changes no fragment state.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import im.velnetro.colorful.network.ErrorCallback;

/**
 * Error callback that only applies the default error handling.
 * 
 */
class DefaultErrorCallback extends ErrorCallback
{
	final ProfileFragment fragment;

	DefaultErrorCallback(final ProfileFragment fragment, final Context context)
	{
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		super.onErrorResponse(error);
	}
}
