/*
 * Extends BaseResponse with a list of HofBean entries in data, which is null until set.
 */
package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseResponse;

import im.velnetro.colorful.bean.HofBean;

import java.util.List;

public class HOFResponse extends BaseResponse {

	private List<HofBean> data;

	public List<HofBean> getData() {
		return data;
	}

	public void setData(List<HofBean> data) {
		this.data = data;
	}


}
