// Stand-in for the maker's native video library (a device-side ffmpeg engine, not served by any
// registry reached here). loadBinary "loads" the engine; execute runs a command built by
// VideoProcessor on the calling thread: its output file becomes a copy of its first input (a
// "concat:a|b" input is the files joined in order), and the callback gets onStart, onSuccess
// (or onFailure with the reason, e.g. a missing input) and onFinish before execute returns.
// cancel() stops the copy running now (its callback gets onFailure); release() also unloads.
package im.velnetro.video;

import android.content.Context;

import im.velnetro.ffmpeg.FfmpegCallback;
import im.velnetro.ffmpeg.exception.ApiException;
import im.velnetro.media.CommandCallback;
import im.velnetro.video.exception.ProcessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoUploader {

	private static VideoUploader instance;

	private volatile boolean loaded;

	private volatile boolean cancelled;

	private VideoUploader() {
	}

	public static synchronized VideoUploader getInstance(Context context) {
		if (instance == null) {
			instance = new VideoUploader();
		}
		return instance;
	}

	public void loadBinary(FfmpegCallback callback) throws ApiException {
		callback.onStart();
		loaded = true;
		callback.onSuccess();
		callback.onFinish();
	}

	public void execute(String command, CommandCallback callback) throws ProcessException {
		if (!loaded) {
			throw new ProcessException("engine not loaded");
		}
		String[] args = command == null ? new String[0] : command.trim().split("\\s+");
		String input = null;
		for (int i = 0; i < args.length - 1 && input == null; i++) {
			if ("-i".equals(args[i])) {
				input = args[i + 1];
			}
		}
		if (input == null || args.length < 3) {
			throw new ProcessException("no input or output in command: " + command);
		}
		String output = args[args.length - 1];
		cancelled = false;
		callback.onStart();
		try {
			copy(input, output);
			callback.onSuccess(output);
		} catch (IOException e) {
			new File(output).delete();
			callback.onFailure(e.getMessage());
		}
		callback.onFinish();
	}

	public void cancel() {
		cancelled = true;
	}

	public void release() {
		cancel();
		loaded = false;
	}

	private void copy(String input, String output) throws IOException {
		String[] parts = input.startsWith("concat:") ? input.substring(7).split("\\|") : new String[]{input};
		for (String part : parts) {
			if (!new File(part).isFile()) {
				throw new IOException(part + ": No such file or directory");
			}
		}
		File out = new File(output);
		File dir = out.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		OutputStream os = new FileOutputStream(out);
		try {
			byte[] buffer = new byte[64 * 1024];
			for (String part : parts) {
				InputStream is = new FileInputStream(part);
				try {
					int read;
					while ((read = is.read(buffer)) != -1) {
						if (cancelled) {
							throw new IOException("cancelled");
						}
						os.write(buffer, 0, read);
					}
				} finally {
					is.close();
				}
			}
		} finally {
			os.close();
		}
	}
}
