/*
 * Restores the upload screen from the stored room. On a worker thread it reads the room and asks
 * the activity to compute progress. On the UI thread, if a room exists, it shows the content and
 * title, sets the status, percent and progress bar from the UploadService state, loads the cover
 * image, and binds the upload service. With no stored room nothing is shown and the service is not
 * bound.
 */
package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.av.hls.upload.UploadService;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.HLSRoom;

class LoadRoomTask extends AsyncTask<Object, Void, HLSRoom> {
    final HLSUploadActivity activity;

    LoadRoomTask(HLSUploadActivity activity) {
        this.activity = activity;
    }

    protected HLSRoom loadRoom(Object... objects) {
        HLSRoom room = DbHLSRoomUtils.findRoom();
        // Progress is computed on the worker thread together with the database read, before the UI
        // update.
        activity.computeProgress();
        return room;
    }

    protected void onRoomLoaded(HLSRoom room) {
        super.onPostExecute(room);
        if (room != null) {
            activity.findViewById(R.id.contentView).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.titleTv)).setText(room.getTitle());
            // Running and not paused shows the pause icon, "Uploading..." and the percent with a
            // visible bar, and posts message 1 to the activity handler; any other state shows
            // "Paused" with "Uploaded N%" and hides the bar.
            if (UploadService.uploading && !UploadService.isPaused()) {
                activity.handler.sendEmptyMessage(1);
                activity.startPauseButton.setImageResource(R.drawable.hls_upload_ic_pause_selector);
                activity.statusText.setText("正在上传...");
                activity.progressText.setText(HLSUploadActivity.uploadPercent + "%");
                activity.progressBar.setVisibility(View.VISIBLE);
            } else {
                activity.statusText.setText("已暂停");
                activity.progressText.setText("已上传" + HLSUploadActivity.uploadPercent + "%");
                activity.progressBar.setVisibility(View.GONE);
            }
            Glide.with(activity)
                    .load("file://" + room.getCoverPath())
                    .placeholder(R.drawable.video_list_img_default)
                    .centerCrop()
                    .into((ImageView) activity.findViewById(R.id.imageView));

            // Binding happens only after a room is found.
            activity.bindUploadService();
        }
    }

    @Override
    protected HLSRoom doInBackground(Object... objects) {
        return loadRoom(objects);
    }

    @Override
    protected void onPostExecute(HLSRoom room) {
        onRoomLoaded(room);
    }
}
