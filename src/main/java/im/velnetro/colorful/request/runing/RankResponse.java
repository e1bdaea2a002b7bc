/*
 * Extends BaseResponse with a single RankInfo in data, which is null until set.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseResponse;

import im.velnetro.colorful.bean.RankInfo;

public class RankResponse extends BaseResponse {

	private RankInfo data;

	public RankInfo getData() {
		return data;
	}

	public void setData(RankInfo data) {
		this.data = data;
	}



}
