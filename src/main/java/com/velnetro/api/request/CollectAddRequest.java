/*
 * Adds a favourite by POSTing four form fields, type, uniqKey, collectCreatorId and
 * collectContent, to a fixed endpoint, and parses the reply as CollectAddResponse. The setters
 * only store values and can be called in any order. getParams reads all four when it runs and
 * writes them into the inherited params map, while headers and path parameters stay as BaseRequest
 * holds them.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.CollectAddResponse;

import java.util.Map;

/**
 *用户点收藏
 * 用户点收藏
 *
 */

public class CollectAddRequest extends BaseRequest {

	/**类型*/
	private Integer type;
	/**唯一标识外键*/
	private String uniqKey;
	/**收藏人id*/
	private Long collectCreatorId;
	/**收藏内容*/
	private String collectContent;

	/**
	 * 类型
	 *
	 * @param type 类型
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	/**
	 * 收藏人id
	 *
	 * @param collectCreatorId 收藏人id
	 */
	public void setCollectCreatorId(Long collectCreatorId) {
		this.collectCreatorId = collectCreatorId;
	}
	/**
	 * 唯一标识外键
	 *
	 * @param uniqKey 唯一标识外键
	 */
	public void setUniqKey(String uniqKey) {
		this.uniqKey = uniqKey;
	}
	/**
	 * 收藏内容
	 *
	 * @param collectContent 收藏内容
	 */
	public void setCollectContent(String collectContent) {
		this.collectContent = collectContent;
	}

	public CollectAddRequest(String token) {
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
		// All four keys are always written. For example, with type and uniqKey set but no creator
		// id or content, collectCreatorId and collectContent go out as empty values, while the
		// other two go through valueToString.
		if (this.type != null) {
			setParam("type" , valueToString(this.type));
		}else {
			setParam("type" , "");
		}
		if (this.uniqKey != null) {
			setParam("uniqKey" , valueToString(this.uniqKey));
		}else {
			setParam("uniqKey" , "");
		}
		if (this.collectCreatorId != null) {
			setParam("collectCreatorId" , valueToString(this.collectCreatorId));
		}else {
			setParam("collectCreatorId" , "");
		}
		if (this.collectContent != null) {
			setParam("collectContent" , valueToString(this.collectContent));
		}else {
			setParam("collectContent" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<CollectAddResponse> getResponseClazz() {
		return CollectAddResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/collect/add";
	}


}
