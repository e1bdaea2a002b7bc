/*
 * Turns byte progress of the file being uploaded into an overall percent and tracks bytes sent for
 * speed display. Each file spans the 4 progress units ending at its progressEndOfFile mark, and
 * the shown percent only ever rises. Bytes are added to activity.startTime per file index, which
 * UploadTimerHandler reads and resets each second. On failure or cancel lastBytes returns to 0, so
 * the next report is counted from zero.
 */
package im.velnetro.colorful.av.hls;

import com.lidroid.xutils.exception.HttpException;

import im.velnetro.colorful.av.hls.upload.UploadCallback;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.util.LogUtil;

class UploadProgressListener extends UploadCallback {
    final HLSUploadActivity activity;

    public UploadProgressListener(HLSUploadActivity activity, UploadQueuedThread thread) {
        super(thread);
        this.activity = activity;
    }

    @Override
    public void onProgress(long total, final long current, boolean isUploading, int index) {
        LogUtil.log("HLSUploadActivity", "upload ts onLoading current " + current + " total " + total);
        if (total > 0) {
            // A mark of 0 means the current task carries no progress position, and the report is
            // skipped.
            int mediaProgress = activity.uploadService.getUploadThread().getCurrentTask().getProgressEndOfFile();

            if (mediaProgress == 0) {
                return;
            }

            // each file covers the last 4 progress units up to its end mark
            int mediaStart = mediaProgress - 4;
            if (mediaStart < 0) {
                mediaStart = 0;
            }

            // For example, a mark of 10 gives a start of 6; half the bytes sent gives 6 + 4 × 0.5
            // = 8, and with totalProgress 40 that is 20%.
            float mediaPercent = (float) current / total;
            float overallProgress = mediaStart + (mediaProgress - mediaStart) * mediaPercent;
            int realPercent = (int) (overallProgress / activity.totalProgress * 100);

            // A lower value, such as one after a retry, never moves the shown percent back.
            if (HLSUploadActivity.uploadPercent < realPercent) {
                HLSUploadActivity.uploadPercent = realPercent;
                activity.progressText.setText(HLSUploadActivity.uploadPercent + "%");
            }

            activity.retryCount = index;
            // The same index adds only the bytes since the last report (1000 then 1500 adds 500);
            // a higher index adds the full current count; a lower index adds nothing.
            if (index == activity.lastIndex) {
                activity.startTime += (current - activity.lastBytes);
            } else if (index > activity.lastIndex) {
                activity.startTime += current;
            }
            activity.lastBytes = current;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        LogUtil.log("HLSUploadActivity", "upload ts failed");
        // Resetting makes the next report for this index count from zero.
        activity.lastBytes = 0;
    }

    @Override
    public void onStart() {
        LogUtil.log("HLSUploadActivity", "upload ts start");
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        LogUtil.log("HLSUploadActivity", "upload ts canceled");
        activity.lastBytes = 0;
    }
}
