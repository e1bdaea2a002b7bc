/*
 * Deletes a favourite by POSTing its collectId as the only form field to a fixed endpoint, and
 * parses the reply as CollectDelResponse. setCollectId only stores the id, and getParams copies it
 * into the inherited params map on each call.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.CollectDelResponse;

import java.util.Map;

/**
 * 删除收藏
 *
 */

public class CollectDelRequest extends BaseRequest {

	/**收藏id*/
	private Long collectId;

	/**
	 * 收藏id
	 *
	 * @param collectId 收藏id
	 */
	public void setCollectId(Long collectId) {
		this.collectId = collectId;
	}


	public CollectDelRequest(String token) {
		super(token);
	}
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		return 1; // POST
	}
	@Override
	public Map<String, String> getParams() {
		// collectId is always present in the form. A null id is sent as an empty value instead of
		// being omitted.
		if (this.collectId != null) {
			setParam("collectId" , valueToString(this.collectId));
		}else {
			setParam("collectId" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<CollectDelResponse> getResponseClazz() {
		return CollectDelResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/collect/del";
	}


}
