/*
 * Prepares the recorder's tools off the UI thread. If the watermark image is missing it copies it
 * from the app assets, and on copy failure it clears watermarkPath. It then asks the uploader to
 * load the ffmpeg binary, with a callback that records the outcome in succeeded. Back on the UI
 * thread, a false result makes the activity show a codec load error.
 */
package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;

import im.velnetro.ffmpeg.exception.ApiException;
import im.velnetro.colorful.util.FileUtils;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;

class LoadWatermarkTask extends AsyncTask<Object, Void, Boolean> {
    final HLSRecorderActivity activity;
    /**
     * Written by FfmpegLoadCallback and false until that callback reports success.
     */
    boolean succeeded;

    LoadWatermarkTask(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    protected Boolean loadWatermark(Object... objects) {
        if (!new File(activity.watermarkPath).exists()) {
            if (!FileUtils.copyAssetFile(activity, "video_watermark.png", activity.watermarkPath)) {
                LogUtil.log("HLSRecorderActivity", "copy watermark failure");
                // A null path marks the watermark as unavailable; the ffmpeg load still proceeds.
                activity.watermarkPath = null;
            }
        } else {
            LogUtil.log("HLSRecorderActivity", "watermark file exists");
        }

        try {
            final long startTime = System.currentTimeMillis();
            activity.uploader.loadBinary(new FfmpegLoadCallback(LoadWatermarkTask.this, startTime));
        } catch (ApiException e) {
            // On ApiException succeeded stays false, so the codec error is shown.
            e.printStackTrace();
        }
        return succeeded;
    }

    protected void onLoadFinished(Boolean loadResult) {
        if (!loadResult) {
            activity.showCodecLoadError();
        }
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        return loadWatermark(objects);
    }

    @Override
    protected void onPostExecute(Boolean loadResult) {
        onLoadFinished(loadResult);
    }
}
