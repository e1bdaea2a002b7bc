/*
 * Handles the server reply to a room-creation request. On success it deletes the stored upload
 * task keyed by the title and switches the activity's upload state. On failure it shows a short
 * toast saying room creation failed and asking the user to retry.
 */
package im.velnetro.colorful.av.hls;

import android.content.Context;
import android.widget.Toast;

import im.velnetro.colorful.av.hls.request.CreateRoomResponse;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.network.ResponseCallback;

class CreateRoomCallback extends ResponseCallback<CreateRoomResponse> {
    final HLSUploadActivity activity;
    final String title;

    CreateRoomCallback(HLSUploadActivity activity, Context context, String title) {
        super(context);
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onResponse(CreateRoomResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The title string is used as the file-path key for the stored task.
            DbHLSUploadTaskUtils.deleteTaskByPath(title);
            activity.toggleUpload();
        } else {
            Toast.makeText(activity, "直播房间创建失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
