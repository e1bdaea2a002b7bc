// Stand-in for the maker's native video library (a device-side ffmpeg engine, not served by any
// registry reached here): builds the engine's command lines (ffmpeg arguments joined by spaces)
// that VideoUploader.execute runs. Each command names its inputs after "-i" and its output file
// last; "concat:a|b|c" as an input stands for the files a, b and c one after another.
package im.velnetro.video;

public final class VideoProcessor {

	private VideoProcessor() {
	}

	/**
	 * Raw I420 frames (width x height) to H.264, with the watermark image in the top right corner
	 * (none when watermarkPath is null) and mirrored for the front camera.
	 */
	public static String buildWatermarkCommand(String yuvPath, String h264Path, String watermarkPath,
			int width, int height, boolean frontCamera, int crf, boolean ultrafast) {
		StringBuilder cmd = new StringBuilder("-y -f rawvideo -pix_fmt yuv420p -s ")
				.append(width).append('x').append(height)
				.append(" -i ").append(yuvPath);
		String video = frontCamera ? "[0:v]hflip[v];[v]" : "[0:v]";
		if (watermarkPath != null) {
			cmd.append(" -i ").append(watermarkPath)
					.append(" -filter_complex ").append(video).append("[1:v]overlay=main_w-overlay_w-10:10");
		} else if (frontCamera) {
			cmd.append(" -vf hflip");
		}
		cmd.append(" -c:v libx264 -crf ").append(crf)
				.append(" -preset ").append(ultrafast ? "ultrafast" : "veryfast")
				.append(" -f h264 ").append(h264Path);
		return cmd.toString();
	}

	/** H.264 and AAC of one part to an MPEG-TS segment of the given length in seconds. */
	public static String buildTsCommand(String h264Path, String aacPath, double duration, String tsPath) {
		return "-y -i " + h264Path + " -i " + aacPath + " -c:v copy -c:a copy -bsf:v h264_mp4toannexb -t "
				+ duration + " -f mpegts " + tsPath;
	}

	/** H.264 segments, one after another, to one MP4 at the given frame rate. */
	public static String buildConcatCommand(String[] h264Paths, double frameRate, String mp4Path) {
		StringBuilder inputs = new StringBuilder("concat:");
		for (int i = 0; i < h264Paths.length; i++) {
			if (i > 0) {
				inputs.append('|');
			}
			inputs.append(h264Paths[i]);
		}
		return "-y -r " + frameRate + " -i " + inputs + " -c:v copy " + mp4Path;
	}

	/** The video of an MP4 and the AAC audio of another to one MP4. */
	public static String buildMergeCommand(String videoPath, String audioPath, String mp4Path) {
		return "-y -i " + videoPath + " -i " + audioPath + " -c copy -shortest " + mp4Path;
	}
}
