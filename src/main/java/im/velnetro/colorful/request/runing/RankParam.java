/*
 * Builds the rake/get ranking query, with RankResponse as the reply type. Paging uses fromIdx as
 * the start and pageSize as the count. Both are passed in as strings and stored without parsing or
 * range checks, next to rid, iid, type and channel.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

/***
 * 排行榜 : 建造者
 */
public class RankParam extends BaseRequest {

	public RankParam(String token) {
		super(token);
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		// A fixed method code of 1, the same as the other builders.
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
		return RankResponse.class;
	}

	@Override
	protected String getRestUrl() {
		return "http://sport.app.example/rake/get";
	}

	public void setRid(String rid) {
		params.put("rid", rid);
	}
	
	public void setIid(String iid) {
		params.put("iid", iid);
	}

	public void setType(String type) {
		// Stored as given, like rid and iid, and replacing any earlier type.
		params.put("type", type);
	}
	
	/**
	 * 每页显示个数
	 */
	public void setPageSize(String pageSize) {
		params.put("pageSize", pageSize);
	}
	
	/**
	 * 排名查看的频道
	 */
	public void setChannel(String channel) {
		params.put("channel", channel);
	}
	/**
	 * 从第几个用户开始查看排行信息
	 */
	public void setFromIdx(String fromIdx) {
		params.put("fromIdx", fromIdx);
	}

}
