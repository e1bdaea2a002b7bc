// Stand-in for the maker's native video library (a device-side ffmpeg engine, not served by any
// registry reached here): thrown by VideoUploader.loadBinary when the engine cannot be loaded on
// this device.
package im.velnetro.ffmpeg.exception;

public class ApiException extends Exception {

	public ApiException(String message) {
		super(message);
	}
}
