/*
 * Prepares recording off the main thread: doInBackground copies the watermark asset to the
 * activity's watermarkPath when missing and asks the activity's videoUploader to load the ffmpeg
 * binary; onPostExecute, on the main thread, then enables the record button or shows the decoder
 * error.
 */
package im.velnetro.colorful.av;

import android.os.AsyncTask;

import im.velnetro.ffmpeg.exception.ApiException;
import im.velnetro.colorful.util.FileUtils;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;

class WatermarkLoadTask extends AsyncTask<Object, Integer, Boolean> {

    final VideoRecorderActivity activity;

    boolean loaded;

    WatermarkLoadTask(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    protected Boolean loadWatermarkAndFfmpeg(Object... params) {
        File file = new File(activity.watermarkPath);
        if (!file.exists()) {
            if (!FileUtils.copyAssetFile(activity, "video_watermark.png",
                    activity.watermarkPath)) {
                LogUtil.log("VideoRecorderActivity", "copy watermark failure");
                // When the asset cannot be copied the path is set to null.
                activity.watermarkPath = null;
            }
        } else {
            LogUtil.log("VideoRecorderActivity", "watermark file exists");
        }
        try {
            long startTime = System.currentTimeMillis();
            activity.videoUploader.loadBinary(new FfmpegLoadCallback(this, startTime));
        } catch (ApiException e) {
            e.printStackTrace();
        }
        // Returns the flag as it stands when loadBinary returns, so it is true only if
        // FfmpegLoadCallback.onSuccess has already run; an ApiException leaves it unchanged.
        return loaded;
    }

    protected void handleLoadResult(Boolean loaded) {
        if (loaded) {
            activity.recordButton.setEnabled(true);
        } else {
            activity.showDecoderError();
        }
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        return loadWatermarkAndFfmpeg(params);
    }

    @Override
    protected void onPostExecute(Boolean backgroundResult) {
        handleLoadResult(backgroundResult);
    }
}
