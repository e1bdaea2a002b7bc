/*
 * Binder handed to clients that bind to the upload service. It gives them the UploadService
 * instance it was constructed with.
 */
package im.velnetro.colorful.av.hls.upload;

import android.os.Binder;

/**
 * 上传服务客户端组件
 */
public class UploadBinder extends Binder {
	final UploadService service;
	
	public UploadBinder(UploadService service) {
		super();
		this.service = service;
	}
	
	/**
	 * 获取上传服务
	 */
	public UploadService getService() {
		return service;
	}
	
}
