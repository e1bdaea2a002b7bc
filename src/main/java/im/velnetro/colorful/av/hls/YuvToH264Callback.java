/*
 * Tracks one run of an external command for the input at yuvPath. onStart stamps the start time
 * that onFinish logs as elapsed milliseconds, onFinish deletes the input, and onFailure sets the
 * activity's shared hasError flag.
 */
package im.velnetro.colorful.av.hls;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.media.CommandCallback;

import java.io.File;

class YuvToH264Callback extends CommandCallback {
    final String command;
    final String yuvPath;
    long startTime;
    final HLSRecorderActivity activity;

    YuvToH264Callback(final HLSRecorderActivity activity, final String command, final String yuvPath) {
        super();
        this.activity = activity;
        this.command = command;
        this.yuvPath = yuvPath;
    }

    @Override
    public void onStart() {
        this.startTime = System.currentTimeMillis();
        LogUtil.log("HLSRecorderActivity", "yuvToH264 start, cmd " + this.command);
    }

    @Override
    public void onFinish() {
        LogUtil.log("HLSRecorderActivity", "\nyuvToH264 finish + time " + (System.currentTimeMillis() - this.startTime) + "\n\n");
        // The input is removed here without checking for success, and with no onSuccess override a
        // success adds nothing beyond the superclass.
        final File file = new File(this.yuvPath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onFailure(final String s) {
        LogUtil.log("HLSRecorderActivity", "yuvToH264 failed" + s);
        this.activity.hasError = true;
    }
}
