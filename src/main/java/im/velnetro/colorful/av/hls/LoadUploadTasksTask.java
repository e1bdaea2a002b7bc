/*
 * Rebuilds the upload queue from the database and hands it to the running upload thread. On a
 * worker thread each stored HLSUploadTask becomes a QueuedUploadTask that keeps its database id.
 * On the UI thread every task gets one shared progress listener. The list is then added to the
 * service's upload thread, which is told no more tasks will follow. With refresh set, the status
 * text, progress bar, percent and handler message are also restarted and the start/pause button is
 * re-enabled.
 */
package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;
import android.view.View;

import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.av.hls.upload.QueuedUploadTask;
import im.velnetro.colorful.db.bean.HLSUploadTask;

import java.util.ArrayList;
import java.util.List;

class LoadUploadTasksTask extends AsyncTask<Object, Void, List<QueuedUploadTask>> {
    final HLSUploadActivity activity;
    final boolean refresh;

    LoadUploadTasksTask(HLSUploadActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    protected List<QueuedUploadTask> loadTasks(Object... objects) {
        // Stays null when the database returns null or no rows, and onTasksLoaded then does
        // nothing.
        List<QueuedUploadTask> queuedUploadTasks = null;
        List<HLSUploadTask> dbTasks = DbHLSUploadTaskUtils.listTasks();
        if (dbTasks != null && dbTasks.size() > 0) {
            queuedUploadTasks = new ArrayList<>();
            for (HLSUploadTask task : dbTasks) {
                QueuedUploadTask uploadTask = new QueuedUploadTask(task.getSourceType(), task.getIndex(),
                        task.getRoomNo(), task.getFilePath(), task.getDuration(),
                        task.getProgressEndOfFile(), false, null);
                // Copying the id keeps each queued task tied to its database row.
                uploadTask.setId(task.getId());
                queuedUploadTasks.add(uploadTask);
            }
        }
        return queuedUploadTasks;
    }

    protected void onTasksLoaded(List<QueuedUploadTask> queuedUploadTasks) {
        super.onPostExecute(queuedUploadTasks);
        if (queuedUploadTasks != null) {
            // Requires uploadService to be connected already, since the upload thread is read from
            // it.
            UploadProgressListener progressListener = new UploadProgressListener(activity, activity.uploadService.getUploadThread());
            for (QueuedUploadTask uploadTask : queuedUploadTasks) {
                if (uploadTask != null) {
                    uploadTask.setListener(progressListener);
                }
            }
            activity.uploadService.getUploadThread().addTasks(queuedUploadTasks);
            // Set only after all tasks are added, so the thread receives the full list before
            // being told no more will follow.
            activity.uploadService.getUploadThread().setNoMoreTasks(true);
            if (refresh) {
                activity.statusText.setText("正在上传...");
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressText.setText(HLSUploadActivity.uploadPercent + "%");
                // Pending messages are cleared first, so the fresh message 1 does not run
                // alongside an older queued one.
                activity.handler.removeCallbacksAndMessages(null);
                activity.handler.sendEmptyMessage(1);
                activity.startPauseButton.setEnabled(true);
            }
        }
    }

    @Override
    protected List<QueuedUploadTask> doInBackground(Object... objects) {
        return loadTasks(objects);
    }

    @Override
    protected void onPostExecute(List<QueuedUploadTask> queuedUploadTasks) {
        onTasksLoaded(queuedUploadTasks);
    }
}
