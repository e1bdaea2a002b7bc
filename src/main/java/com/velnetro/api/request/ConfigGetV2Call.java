/*
 * Wraps a ConfigGetV2Request in AuthorizedRequest, so the ConfigGetV2Response reaches the Volley
 * listener and errors reach the error listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ConfigGetV2Response;

public class ConfigGetV2Call extends AuthorizedRequest<ConfigGetV2Response> {
	
	public ConfigGetV2Call(ConfigGetV2Request request, Response.Listener<ConfigGetV2Response> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
