/*
 * Removes a favorite by sending feedId as a body parameter on method 1 (Volley's POST) to a fixed
 * address with no placeholders. The reply is typed as FavoritesDestroyResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FavoritesDestroyResponse;

import java.util.Map;

public class FavoritesDestroyRequest extends BaseRequest  {
	private Long feedId;
	
	public FavoritesDestroyRequest(String resUrlPattern) {
		super(resUrlPattern);
	}


	public void setFeedId(Long feedId) {
		this.feedId=feedId;
	}
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Map<String, String> getParams() {
	
	// An unset feedId still sends the key, as an empty string, so the body always has this one
	// entry.
	if(feedId!=null){
			setParam("feedId",valueToString(feedId));
		}else{
				setParam("feedId","");
			}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<FavoritesDestroyResponse> getResponseClazz() {
		return FavoritesDestroyResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/favorites/destroy";
	}
	

}
