package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FavoritesListResponse;

public class FavoritesListCall extends AuthorizedRequest<FavoritesListResponse> {
	
	public FavoritesListCall(FavoritesListRequest request, ResponseListener<FavoritesListResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
