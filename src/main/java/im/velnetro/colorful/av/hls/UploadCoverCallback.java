package im.velnetro.colorful.av.hls;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.av.hls.upload.UploadCallback;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.LogUtil;

/**
 * 直播封面的上传回调：封面上传后开始每 3 秒显示一次上传网速；从聊天发起的直播，把直播卡片发到那个聊天
 */
class UploadCoverCallback extends UploadCallback {
    final HLSRecorderActivity activity;
    final long startTime;

    UploadCoverCallback(HLSRecorderActivity activity, UploadQueuedThread thread, long startTime) {
        super(thread);
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onUploadFinished(CloudUploadResponse cloudUploadResponse, String room, int index) {
        LogUtil.log("HLSRecorderActivity", "upload cover success, time " + (System.currentTimeMillis() - startTime));
        activity.uiHandler.removeMessages(2);
        activity.uiHandler.sendEmptyMessageDelayed(2, 3000);
        if (activity.fromChat) {
            Intent card = new Intent(ChatActivity.ACTION_SHARE_LIVE_CARD);
            card.putExtra("current_time_flag", activity.currentTimeFlag);
            card.putExtra("video_live_room_number", room);
            card.putExtra("extra_title", activity.liveTitle);
            card.putExtra("extra_image_url", cloudUploadResponse.getData().get(0).getFileUrl());
            card.putExtra("extra_time", startTime);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(card);
        }
    }
}
