package im.velnetro.colorful.request.runing;

import com.velnetro.api.base.BaseResponse;

import im.velnetro.colorful.bean.RecordBean;

import java.util.List;

/***
 *个人跑步记录: 回复
 */
public class RecordResponse extends BaseResponse {

	private List<RecordBean> data;

	public List<RecordBean> getData() {
		return data;
	}

}
