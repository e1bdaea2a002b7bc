/*
 * Upload-queue entry that extends the stored HLS task record with runtime state. That state is the
 * upload state (starting as WAITING), the callback to notify, the xUtils request parameters and
 * the in-flight HttpHandler. The constructor fills the record fields and then builds the request
 * parameters through UploadParams, chosen by source type.
 */
package im.velnetro.colorful.av.hls.upload;

import im.velnetro.colorful.db.bean.HLSUploadTask;

/**
 * 待上传任务
 */
public class QueuedUploadTask extends HLSUploadTask {

	/** 任务上传状态 */
	private UploadState state = UploadState.WAITING;

	/** 上传回调 */
	private UploadCallback listener;
	
	/** 上传请求参数 */
	private com.lidroid.xutils.http.RequestParams handler;
	
	/**
	 * 请求回调
	 */
	private com.lidroid.xutils.http.HttpHandler requestCallback;
	
	/**
	 * 构造待上传任务
	 * @param skipParams 是否跳过参数构造步骤
	 */
	public QueuedUploadTask(int sourceType, int index, String roomNo, String filePath, int duration, int progressEndOfFile, boolean skipParams, UploadCallback listener) {
		setSourceType(sourceType);
		setRoomNo(roomNo);
        setFilePath(filePath);
        setDuration(duration);
        setProgressEndOfFile(progressEndOfFile);
        this.listener = listener;

        // Source type 6 is a whole-file upload. Its index is forced to -1 and the caller's index
        // is ignored.
        if(sourceType == 6) {
            setIndex(-1);

            // When skipParams is true, or the source type is neither 6 nor 7, handler stays null
            // and getHandler returns null.
            if(!skipParams) {
                // 文件上传参数
                this.handler = UploadParams.buildFileParams(roomNo, filePath);
            }
        } else if(sourceType == 7) {
            // Source type 7 is a video segment. It keeps the given index, and its duration is
            // divided by 1000.0 for the parameters, so 4500 is passed as 4.5.
            setIndex(index);

            if(!skipParams) {
                // 视频切片上传参数
                this.handler = UploadParams.buildVideoParams(roomNo, filePath, duration / 1000.0);
            }
        }
	}

	public UploadState getState() {
		return state;
	}

	public void setRequestCallback(com.lidroid.xutils.http.HttpHandler callback) {
		this.requestCallback = callback;
	}

	public void setListener(UploadCallback listener) {
		this.listener = listener;
	}

	public void setState(UploadState state) {
		this.state = state;
	}

	public com.lidroid.xutils.http.RequestParams getHandler() {
		return handler;
	}

	public UploadCallback getListener() {
		return listener;
	}

	public com.lidroid.xutils.http.HttpHandler getRequestCallback() {
		return requestCallback;
	}
	
	
}
