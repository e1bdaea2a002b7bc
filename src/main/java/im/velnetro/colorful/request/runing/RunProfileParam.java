/*
 * Builds the ride/enter query, with RunProfileResponse as the reply type. The rid, iid and type
 * setters each write their value unchanged into the params map that getParams returns.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

/***
 * 跑步信息 : 建造者
 */
public class RunProfileParam extends BaseRequest {

	public RunProfileParam(String token) {
		super(token);
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		// The same fixed method code 1 as the other builders.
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
		return RunProfileResponse.class;
	}

	@Override
	protected String getRestUrl() {
		return "http://sport.app.example/ride/enter";
	}

	public void setRid(String rid) {
		params.put("rid", rid);
	}

	public void setIid(String iid) {
		params.put("iid", iid);
	}

	public void setType(String type) {
		params.put("type", type);
	}
}
