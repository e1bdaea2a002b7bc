/*
 * Adapts a FavoritesDestroyRequest to AuthorizedRequest, so the FavoritesDestroyResponse or an
 * error is passed to the Volley listeners given here.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FavoritesDestroyResponse;

public class FavoritesDestroyCall extends AuthorizedRequest<FavoritesDestroyResponse> {
	
	public FavoritesDestroyCall(FavoritesDestroyRequest request, Response.Listener<FavoritesDestroyResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
