/*
 * Records microphone audio as AMR narrowband at 8000 Hz into the file at the given path, using one
 * MediaRecorder. start() prepares the folder and starts the recorder. getAmplitude() reads the
 * level while it runs, and stop() stops and then releases it, so an instance records at most once.
 * Errors are printed and swallowed, so callers get no failure signal.
 */
package im.velnetro.colorful.util.media.audio;

import android.media.MediaRecorder;

import im.velnetro.colorful.util.AppUtils;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    private static int SAMPLE_RATE = 8000;

    private final MediaRecorder recorder = new MediaRecorder();

    private final String outputPath;

    public AudioRecorder(String path) {
        outputPath = path;
    }

    public void start() {
        // If external storage is not mounted or the parent folder cannot be created, start()
        // returns and nothing is recorded.
        if (!AppUtils.isExternalStorageMounted()) {
            return;
        }
        File file = new File(outputPath).getParentFile();
        if (!file.exists() && !file.mkdirs()) {
            return;
        }
        try {
            // MediaRecorder needs this order: source, then format, then encoder, rate and file,
            // then prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(SAMPLE_RATE);
            recorder.setOutputFile(outputPath);
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            recorder.release();
        }
    }

    public double getAmplitude() {
        if (recorder != null) {
            return recorder.getMaxAmplitude();
        } else {
            return 0;
        }
    }
}
