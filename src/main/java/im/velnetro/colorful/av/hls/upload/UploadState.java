package im.velnetro.colorful.av.hls.upload;

/**
 * 任务的上传状态
 */
enum  UploadState { 

	/** 上传中 */
	UPLOADING,
	
	/** 正在等待 */
	WAITING;
	
}
