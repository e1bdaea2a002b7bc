package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.ConfigGetV2Response;

public class ConfigGetV2Call extends ApiCall<ConfigGetV2Response> {
	
	public ConfigGetV2Call(ConfigGetV2Request request, ResponseListener<ConfigGetV2Response> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
