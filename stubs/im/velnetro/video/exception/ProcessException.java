// Stand-in for the maker's native video library (a device-side ffmpeg engine, not served by any
// registry reached here): thrown by VideoUploader.execute when a command cannot be started (the
// engine is not loaded, or the command is empty).
package im.velnetro.video.exception;

public class ProcessException extends Exception {

	public ProcessException(String message) {
		super(message);
	}
}
