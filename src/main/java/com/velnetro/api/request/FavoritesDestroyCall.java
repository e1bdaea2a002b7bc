package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FavoritesDestroyResponse;

public class FavoritesDestroyCall extends AuthorizedRequest<FavoritesDestroyResponse> {
	
	public FavoritesDestroyCall(FavoritesDestroyRequest request, ResponseListener<FavoritesDestroyResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
