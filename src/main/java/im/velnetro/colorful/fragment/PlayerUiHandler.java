/*
 * Runs the fragment's view updates on the thread that built it; VideoPlayFragment creates it in
 * onCreateView on the UI thread. Player callbacks and the progress timer only post message codes
 * here and never touch views directly. It drives the seek bar and time texts, the buffering
 * overlay and its percentage, the end-of-playback and error hints, and the screen wake lock. The
 * lock is taken when the video is prepared and released in the completion and error branches.
 */
package im.velnetro.colorful.fragment;

import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_BUFFERING_TICK;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_HIDE_CONTROLLER;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_PAUSE_VIDEO;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_PLAY_COMPLETE;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_PLAY_ERROR;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_POST_BUFFER_PROGRESS;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_POST_PREPARED;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_POST_PROGRESS;
import static im.velnetro.colorful.fragment.VideoPlayFragment.MSG_RESUME_VIDEO;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.TimeUtils;

class PlayerUiHandler extends Handler {
    final VideoPlayFragment fragment;

    PlayerUiHandler(VideoPlayFragment videoplayfragment) {
        super();
        fragment = videoplayfragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case MSG_HIDE_CONTROLLER:
                //当有完成消息同时没有释放的话，也不隐藏控制面板，保持控制面板的显示状态
                fragment.hideController();
                break;
            // Setting the progress from code reaches onProgressChanged with fromUser false, which
            // ignores it, so this refresh never seeks. Position and maximum come from the player
            // on each tick, while the total-time text uses the duration cached in onPrepared.
            case MSG_POST_PROGRESS:
                //播放进度条的msg
                fragment.seekBar.setMax(fragment.videoView.getDuration());
                fragment.seekBar.setProgress(fragment.videoView.getCurrentPosition());
                fragment.watchTimeText.setText(TimeUtils.formatMinutesSeconds(fragment.videoView.getCurrentPosition()));
                fragment.videoTimeText.setText(TimeUtils.formatMinutesSeconds(fragment.duration));
                break;
            case MSG_PLAY_COMPLETE:
                // When a live stream ends with network available and the fragment not paused, the
                // live-finished hint shows and the controller stays up. Offline, only a toast
                // appears and the buffering overlay is left as it is.
                if (fragment.isLive) {
                    if (AppConfig.isNetworkConnected()) {
                        if (!fragment.paused) {
                            fragment.completeText.setText(R.string.live_video_play_complete);
                            fragment.completeText.setVisibility(View.VISIBLE);
                            fragment.showController();
                            // playbackEnded stops hideController from hiding the bar and turns the
                            // pause button into a replay button.
                            fragment.playbackEnded = true;
                        }
                        fragment.cacheLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_not_connect), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For on-demand video, the end-of-playback UI is skipped while the fragment is
                    // paused. The overlay is hidden either way.
                    if (!fragment.paused) {
                        fragment.completeText.setText(R.string.video_play_complete);
                        fragment.showController();
                        fragment.playbackEnded = true;
                        fragment.pauseButton.setImageResource(R.drawable.video_pb_btn_play);

                        //for VOD video, clear progress
                        if (fragment.rememberProgress) {
                            // Storing 0 makes the next start begin from the beginning, since
                            // PlaybackHandler2 seeks only for a saved value above 0.
                            CommonPrefs.putInt2(fragment.videoUrl, 0);
                        }
                    }
                    fragment.cacheLayout.setVisibility(View.GONE);
                }

                //clear previous screen on flag
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.release();
                }
                break;
            case MSG_PLAY_ERROR:
                String hintString;
                // The hint depends on the URL and network. An http URL with network gives the
                // not-started hint when the video status is 0, and the load error otherwise. An
                // http URL without network gives the network hint. Any other URL gives a fixed
                // load-failed text.
                if (fragment.videoUrl.startsWith("http")) {
                    if (AppConfig.isNetworkConnected()) {
                        if (fragment.video.getStatus() != null && fragment.video.getStatus() == 0) {
                            hintString = fragment.getString(R.string.video_not_start);
                            Toast.makeText(fragment.getActivity(), hintString, Toast.LENGTH_SHORT).show();
                            // This break leaves early: the wake lock stays held, the controller is
                            // not shown and playbackEnded is not set.
                            break;
                        } else {
                            hintString = fragment.getString(R.string.load_data_error);
                        }
                    } else {
                        hintString = fragment.getString(R.string.network_not_connect);
                    }
                } else {
                    hintString = "视频加载失败";
                }
                Toast.makeText(fragment.getActivity(), hintString, Toast.LENGTH_SHORT).show();

                //clear previous screen on flag
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.release();
                }

                // Marking playback as ended lets the pause button restart it through
                // PlaybackHandler2.
                fragment.showController();
                fragment.playbackEnded = true;
                break;
            case MSG_PAUSE_VIDEO:
                // Sent for onInfo code 701. Code 702 and every other info code hide the overlay
                // again.
                fragment.cacheLayout.setVisibility(View.VISIBLE);
                fragment.onBufferTick();
                break;
            case MSG_RESUME_VIDEO:
                fragment.cacheLayout.setVisibility(View.GONE);
                break;
            case MSG_POST_PREPARED:
                fragment.completeText.setVisibility(View.GONE);
                fragment.pauseButton.setImageResource(R.drawable.video_pb_btn_pause);
                // The lock is taken only if not already held, so repeated prepares do not stack
                // holds on it.
                if (fragment.wakeLock != null && !fragment.wakeLock.isHeld()) {
                    fragment.wakeLock.acquire();
                }
                break;
            case MSG_BUFFERING_TICK:
                fragment.onBufferTick();
                // This message reschedules itself every 10 s until onDestroy removes the code.
                // onBufferTick has an empty body.
                sendEmptyMessageDelayed(MSG_BUFFERING_TICK, 10 * 1000);
                break;
            case MSG_POST_BUFFER_PROGRESS:
                // obj is the boxed percent from onPlayingBufferCache. For example, 45 sets the bar
                // to 45 and the text to "45%".
                Integer percent = (Integer) message.obj;
                fragment.cacheProgress.setProgress(percent.intValue());
                fragment.cacheText.setText(percent + "%");
                break;
            default:
                break;
        }
    }
}
