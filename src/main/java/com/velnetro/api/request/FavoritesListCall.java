/*
 * Wraps a FavoritesListRequest in AuthorizedRequest, so the FavoritesListResponse goes to the
 * Volley success listener and failures go to the error listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FavoritesListResponse;

public class FavoritesListCall extends AuthorizedRequest<FavoritesListResponse> {
	
	public FavoritesListCall(FavoritesListRequest request, Response.Listener<FavoritesListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
