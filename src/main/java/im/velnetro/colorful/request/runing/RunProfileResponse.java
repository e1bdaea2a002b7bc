/*
 * Extends BaseResponse with one RunProfile in data, which is null until set.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseResponse;

import im.velnetro.colorful.bean.RunProfile;

public class RunProfileResponse extends BaseResponse {

	private RunProfile data;

	public RunProfile getData() {
		return data;
	}

	public void setData(RunProfile data) {
		this.data = data;
	}


}
