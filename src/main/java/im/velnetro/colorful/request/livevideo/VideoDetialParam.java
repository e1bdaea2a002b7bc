/*
 * Builds the online.enter query for one live video, with VideoDetialResponse as the reply type.
 * Each setter writes one key into the inherited params map, and setting the same key twice keeps
 * the last value.
 */
package im.velnetro.colorful.request.livevideo;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class VideoDetialParam extends BaseRequest {

	public VideoDetialParam(String token) {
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
		return VideoDetialResponse.class;
	}

	@Override
	protected String getRestUrl() {
		return "http://cloud.app.example/cloud/online/online.enter";
	}

	public void setRid(String rid) {
		params.put("rid", rid);
	}
	
	/**
	 * 直播房间
	 * @param roomNo
	 */
	public void setRoomNo(String roomNo) {
		params.put("roomNo", roomNo);
	}
	
	public void setDuring(long during) {
		// Turns the long into text, so 90 becomes "90".
		params.put("during", String.valueOf(during));
	}
	
	public void setIid(String iid) {
		params.put("iid", iid);
	}
}
