/*
 * Builds the online.getStauts query for one live room, with GetVideoStateResponse as the reply
 * type. The room number goes into the inherited params map that getParams returns.
 */
package im.velnetro.colorful.request.livevideo;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class GetVideoStateParam extends BaseRequest {

	public GetVideoStateParam(String token) {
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
		return GetVideoStateResponse.class;
	}

	@Override
	protected String getRestUrl() {
		return "http://cloud.app.example/cloud/online/online.getStauts";
	}

	/**
	 * 直播房间
	 * @param roomNo
	 */
	public void setRoomNo(String roomNo) {
		// Stored under key roomNo; a second call replaces the earlier value.
		params.put("roomNo", roomNo);
	}
}
