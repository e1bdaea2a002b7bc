/*
 * A callback with no arguments that signals some work has finished.
 */
package im.velnetro.colorful.av.hls.upload;

/**
 * 完成监听
 */
public interface CompletionListener {

	public void onCompleted();
	
}
