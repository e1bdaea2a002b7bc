/*
 * Tracks one run of an external command tied to a segment file at tsPath and two input files.
 * onStart stamps the start time that onFinish logs as elapsed milliseconds, and onFinish then
 * deletes both inputs. onFailure raises the activity's shared hasError flag. onSuccess appends the
 * segment to the activity's audioParts list and hands it to uploadTsPart.
 */
package im.velnetro.colorful.av.hls;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.media.CommandCallback;

import java.io.File;

class AacH264ToTsCallback extends CommandCallback {
    final String command;
    final String tsPath;
    final int partNumber;
    final int partDuration;
    final String firstInputPath;
    final String secondInputPath;
    long startTime;
    final HLSRecorderActivity activity;

    AacH264ToTsCallback(final HLSRecorderActivity activity, final String command, final String tsPath, final int partNumber, final int partDuration, final String firstInputPath, final String secondInputPath) {
        super();
        this.activity = activity;
        this.command = command;
        this.tsPath = tsPath;
        this.partNumber = partNumber;
        this.partDuration = partDuration;
        this.firstInputPath = firstInputPath;
        this.secondInputPath = secondInputPath;
    }

    @Override
    public void onStart() {
        this.startTime = System.currentTimeMillis();
        LogUtil.log("HLSRecorderActivity", "aacH264ToTs start, cmd " + this.command);
    }

    @Override
    public void onFinish() {
        LogUtil.log("HLSRecorderActivity", "\naacH264ToTs finish + time " + (System.currentTimeMillis() - this.startTime) + "\n\n");
        // Both inputs are deleted here whatever the outcome, since nothing in this method checks
        // hasError or a result.
        final File file = new File(this.firstInputPath);
        if (file.exists()) {
            file.delete();
        }
        final File file2 = new File(this.secondInputPath);
        if (file2.exists()) {
            file2.delete();
        }
    }

    @Override
    public void onFailure(final String s) {
        LogUtil.log("HLSRecorderActivity", "aacH264ToTs failed" + s);
        this.activity.hasError = true;
    }

    @Override
    public void onSuccess(final String s) {
        this.activity.audioParts.add(new FilePart(this.tsPath, this.partNumber));
        // The last argument is the zero-based position of the part just added: with two parts
        // already listed, the new part lands at index 2 and size() - 1 gives 2.
        this.activity.uploadTsPart(this.activity.roomNo, this.tsPath, this.partNumber, this.partDuration, -1 + this.activity.audioParts.size());
    }
}
