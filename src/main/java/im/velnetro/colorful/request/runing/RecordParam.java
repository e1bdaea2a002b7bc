/*
 * Builds the ride/data/get query for personal records, with RecordResponse as the reply type. The
 * queryTimestamp and pageSize values are already strings and go in unchanged, while isLt is a
 * boolean that is turned into text.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

/***
 *个人跑步记录: 建造者
 */
public class RecordParam extends BaseRequest {

	public RecordParam(String token) {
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
		return RecordResponse.class;
	}

	@Override
	protected String getRestUrl() {
		return "http://sport.app.example/ride/data/get";
	}

	public void setRid(String rid) {
		params.put("rid", rid);
	}
	
	public void setIid(String iid) {
		params.put("iid", iid);
	}
	/**
	 * 查询时间
	 */
	public void setQueryTimestamp(String queryTimestamp) {
		params.put("queryTimestamp", queryTimestamp);
	}
	/**
	 * 每页显示个数
	 */
	public void setPageSize(String pageSize) {
		params.put("pageSize", pageSize);
	}

	public void isLt(boolean isLt) {
		// String.valueOf stores "true" or "false" under key isLt, and a later call overwrites it.
		params.put("isLt", String.valueOf(isLt));
	}

}
