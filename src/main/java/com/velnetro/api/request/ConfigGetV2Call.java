package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ConfigGetV2Response;

public class ConfigGetV2Call extends AuthorizedRequest<ConfigGetV2Response> {
	
	public ConfigGetV2Call(ConfigGetV2Request request, ResponseListener<ConfigGetV2Response> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
