package im.velnetro.colorful.av.hls.request;

import com.velnetro.api.base.BaseResponse;

/**
 * 结束直播的回复
 */
public class EndLiveResponse extends BaseResponse {
}
