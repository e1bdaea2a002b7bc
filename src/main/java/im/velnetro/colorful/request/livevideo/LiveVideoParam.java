/*
 * Builds the paged online.list query for live videos, with VideoListResponse as the reply type.
 * The setters only fill the params map that getParams hands to the base request.
 */
package im.velnetro.colorful.request.livevideo;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

/***
 * 精彩实况 : 建造者
 */
public class LiveVideoParam extends BaseRequest {

	public LiveVideoParam(String token) {
		super(token);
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
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class getResponseClazz() {
		return VideoListResponse.class;
	}

	@Override
	protected String getRestUrl() {
		return "http://cloud.app.example/cloud/online/online.list";
	}

	public void setDuring(long during) {
		// Turns the long into decimal text, so 3600 becomes "3600", because every param value is a
		// String.
		params.put("during", String.valueOf(during));
	}
	
	public void setIid(String iid) {
		params.put("iid", iid);
	}
	/**
	 * 页码
	 */
	public void setPageNo(int pageNo) {
		// The page number is sent as text, so 2 becomes "2".
		params.put("pageNo", String.valueOf(pageNo));
	}

}
