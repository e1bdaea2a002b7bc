// Stand-in for the maker's native video library (a device-side ffmpeg engine, not served by any
// registry reached here): the callback of VideoUploader.loadBinary. The uploader calls onStart,
// then onSuccess or onFailure, then onFinish before loadBinary returns. Every method does nothing
// unless overridden.
package im.velnetro.ffmpeg;

public abstract class FfmpegCallback {

	public void onStart() {
	}

	public void onSuccess() {
	}

	public void onFailure() {
	}

	public void onFinish() {
	}
}
