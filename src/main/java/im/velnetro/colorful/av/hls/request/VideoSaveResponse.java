package im.velnetro.colorful.av.hls.request;

import com.velnetro.api.base.BaseResponse;

/**
 * 保存直播视频的回复
 */
public class VideoSaveResponse extends BaseResponse {
}
