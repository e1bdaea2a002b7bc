/*
 * Acts on a room-creation response after calling the superclass handler: a successful response
 * passes its room number to the activity's onRoomCreated, and any other response shows a short
 * toast while the activity stays open.
 */
package im.velnetro.colorful.av.hls;

import android.content.Context;
import android.widget.Toast;

import im.velnetro.colorful.av.hls.request.CreateRoomResponse;
import im.velnetro.colorful.network.ResponseCallback;

class CreateRoomCallback2 extends ResponseCallback<CreateRoomResponse> {
    final HLSRecorderActivity activity;

    CreateRoomCallback2(final HLSRecorderActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void a(final CreateRoomResponse createRoomResponse) {
        super.a(createRoomResponse);
        if (createRoomResponse.isSuccess()) {
            this.activity.onRoomCreated(createRoomResponse.getOnline_video().getRoomNo());
        }
        else {
            Toast.makeText(this.activity, "直播房间创建失败，请重试", 0).show();
        }
    }
}
