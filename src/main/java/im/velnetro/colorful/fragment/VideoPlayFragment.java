/*
 * Hosts a BVideoView inside a fragment, with a control bar that taps toggle, a seek bar, a
 * pause/replay button and a full-screen switch. Lifecycle methods drive playback: onResume posts
 * message 0 to a background HandlerThread, whose PlaybackHandler2 starts the video. Player
 * callbacks update playerState and forward UI work as numbered messages to PlayerUiHandler.
 * playerState and the lock object are shared with the worker thread, and completion and error set
 * the state to idle and notify the lock so the next start can go ahead. For non-live videos the
 * position is saved per URL in onPause and restored at the next start, and ProgressTimerTask2 is
 * scheduled every second.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cyberplayer.core.BVideoView;

import im.velnetro.colorful.activity.VideoPlayActivity;
import im.velnetro.colorful.bean.Video;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.widget.dialog.ArticleShareDialog;

import java.lang.ref.WeakReference;
import java.util.Timer;

public class VideoPlayFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, BVideoView.OnCompletionListener, BVideoView.OnErrorListener,
        BVideoView.OnInfoListener, BVideoView.OnPreparedListener, BVideoView.OnPlayingBufferCacheListener {
    private RelativeLayout videoHolder;
    BVideoView videoView;
    private LinearLayout controllerLayout;
    private LinearLayout seekTimeLayout;
    ImageView pauseButton;
    private ImageView changeScreenButton;
    TextView watchTimeText;
    TextView videoTimeText;
    TextView cacheText;
    TextView completeText;
    private RelativeLayout.LayoutParams layoutParams;
    SeekBar seekBar;
    RelativeLayout cacheLayout;
    ProgressBar cacheProgress;

    /**
     * uiHandler receives the MSG_ constants declared below; playbackHandler runs on handlerThread
     * and is only ever sent message 0 from this class.
     */
    PlayerUiHandler uiHandler;
    private HandlerThread handlerThread;
    private Handler playbackHandler;
    /**
     * Created in onCreateView; onDestroy checks isHeld before releasing, so a lock that was never
     * acquired is left alone.
     */
    PowerManager.WakeLock wakeLock;
    int duration;
    private Timer progressTimer;
    /**
     * Monitor shared with PlaybackHandler2; onCompletion and onError change playerState under it
     * so the waiting worker sees the idle state when notified.
     */
    final Object lock = new Object();
    Video video;
    String videoUrl;
    boolean isLive = false;
    /**
     * Playback position, read from or written to CommonPrefs with videoUrl as the key.
     */
    int savedPosition;
    boolean paused = false;
    /**
     * Defaults to true; the factory methods set it directly on the instance rather than through
     * the arguments Bundle.
     */
    boolean rememberProgress = true;
    private WeakReference<Bitmap> coverBitmap;
    private boolean showCover = false;
    private int screenWidth;
    private boolean fullScreen = false;
    private boolean seekEnabled = true;
    private boolean cacheEnabled = true;
    private boolean shareEnabled = true;

    /**
     * Passes the Video through the arguments under "video_obj", which onCreateView reads to choose
     * the live or on-demand URL.
     */
    public static VideoPlayFragment newInstanceFromVideo(Video video, boolean rememberProgress) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_obj", video);
        fragment.setArguments(bundle);


        fragment.rememberProgress = rememberProgress;

        return fragment;
    }

    /**
     * Wraps a bare URL in a non-live Video, so onCreateView takes its on-demand URL. Without a
     * control panel it clears the seek, cache and share flags, and a false shareEnabled later
     * hides the full-screen button.
     */
    public static VideoPlayFragment newInstanceFromUrl(String videoUrl, String videoImage, boolean isNeedControlPanel, boolean rememberProgress, Bitmap bitmap, boolean blur) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        Video video = new Video();
        video.setVodM3u8(videoUrl);
        video.setLive(false);
        video.setCover(videoImage);
        video.setTitle("");
        bundle.putSerializable("video_obj", video);
        fragment.setArguments(bundle);
        if (!isNeedControlPanel) {
            fragment.setSeekEnabled(false);
            fragment.setCacheEnabled(false);
            fragment.setShareEnabled(false);
        }

        fragment.rememberProgress = rememberProgress;

        fragment.coverBitmap = new WeakReference<>(bitmap);
        fragment.showCover = blur;

        return fragment;
    }

    final void showController() {
        controllerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Once playback has ended the bar is never hidden, which keeps the pause button reachable; in
     * that state the button restarts playback.
     */
    final void hideController() {
        if (!playbackEnded) {
            controllerLayout.setVisibility(View.GONE);
        }
    }

    final void onBufferTick() {
    }

    /**
     * Builds the BVideoView in code and adds it to the holder, wires every player callback to this
     * fragment, then applies the initial full-screen or portrait layout.
     */
    private void initViews() {
        // 获取宽度  
        screenWidth = DisplayUtils.getScreenWidth();
        videoHolder = (RelativeLayout) rootView.findViewById(R.id.video_holder_view);
        videoView = new BVideoView(getActivity());
        videoHolder.addView(videoView);
        controllerLayout = (LinearLayout) rootView.findViewById(R.id.video_controller);
        controllerLayout.setOnTouchListener(new ControllerTouchListener2(this));
        seekTimeLayout = (LinearLayout) rootView.findViewById(R.id.seek_time);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnPlayingBufferCacheListener(this);
        videoView.setDecodeMode(1);
        videoView.setRetainLastFrame(true);
        videoHolder.setOnTouchListener(this);

        changeScreenButton = (ImageView) rootView.findViewById(R.id.change_screen);

        pauseButton = (ImageView) rootView.findViewById(R.id.pause);
        pauseButton.setOnClickListener(this);
        changeScreenButton.setOnClickListener(this);

        watchTimeText = (TextView) rootView.findViewById(R.id.watch_time);
        videoTimeText = (TextView) rootView.findViewById(R.id.video_time);
        completeText = (TextView) rootView.findViewById(R.id.video_complete_tv);

        seekBar = (SeekBar) rootView.findViewById(R.id.sb);
        seekBar.setOnSeekBarChangeListener(this);

        cacheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cache);
        cacheText = (TextView) rootView.findViewById(R.id.tv_cache);
        cacheProgress = (ProgressBar) rootView.findViewById(R.id.pb_cache);

        // Either branch assigns layoutParams, which the full-screen toggle in onClick reads, so
        // this must run before any click.
        if (fullScreen) {
            enterFullScreen();
            changeScreenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            llParams.rightMargin = DisplayUtils.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(llParams);
        } else {
            exitFullScreen();
        }

    }

    /**
     * Only cancels; the field keeps the cancelled Timer until onPrepared replaces it.
     */
    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    private void setActivityFullScreen(boolean isFullScreen) {
        if (this.getActivity() instanceof VideoPlayActivity) {
            ((VideoPlayActivity) getActivity()).setHeaderVisible(isFullScreen);
        }
    }

    /**
     * 进入全屏
     */
    private void enterFullScreen() {
        AppUtils.hideKeyboard(this.getActivity());
        // A MATCH_PARENT height is the marker onClick uses to tell that full screen is active.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoHolder.setLayoutParams(layoutParams);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setActivityFullScreen(true);

    }

    /**
     * 推出全屏
     */
    private void exitFullScreen() {
        AppUtils.hideKeyboard(this.getActivity());
        // Portrait height is three quarters of the screen width, e.g. 1080 px wide gives 810 px
        // tall; any height other than MATCH_PARENT counts as not full screen in onClick.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.75 * screenWidth));
        videoHolder.setLayoutParams(layoutParams);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setActivityFullScreen(false);

    }

    public void setSeekEnabled(boolean isSeekEnabled) {
        seekEnabled = isSeekEnabled;
    }

    public void setCacheEnabled(boolean isCacheEnabled) {
        cacheEnabled = isCacheEnabled;
    }

    public void setShareEnabled(boolean isShareEnabled) {
        shareEnabled = isShareEnabled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pause:
                // Replay goes through the background handler, so it waits for the idle state just
                // like a fresh start.
                if (playbackEnded) {// 点击重新播放
                    playbackHandler.sendEmptyMessage(0);
                } else if (videoView.isPlaying()) {// 点击暂停
                    videoView.pause();
                    pauseButton.setImageResource(R.drawable.video_pb_btn_play);
                } else {// 点击播放
                    videoView.resume();
                    pauseButton.setImageResource(R.drawable.video_pb_btn_pause);
                }
                break;
            case R.id.change_screen:
                if (layoutParams.height != RelativeLayout.LayoutParams.MATCH_PARENT)// 点击全屏
                {
                    enterFullScreen();
                } else// 点击非全屏
                {
                    exitFullScreen();
                }
                break;

            case R.id.video_share:
                ArticleShareDialog.getInstance().show("", "", getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public void onCompletion() {
        // Resets the state under the lock and notifies, so a PlaybackHandler2 blocked waiting for
        // idle can start the next play.
        synchronized (lock) {
            playerState = PlayerState2.PLAYER_IDLE;
            lock.notify();
        }
        uiHandler.sendEmptyMessage(MSG_PLAY_COMPLETE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_live_video, container, false);

        wakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "LiveVideoActivity");
        // The keys are set before initViews constructs the BVideoView.
        BVideoView.setAKSK(VIDEO_AK, VIDEO_SK);

        initViews();

        // A background looper for PlaybackHandler2, so its wait on the lock never blocks the main
        // thread.
        handlerThread = new HandlerThread("Event", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        playbackHandler = new PlaybackHandler2(this, handlerThread.getLooper());
        uiHandler = new PlayerUiHandler(this);

        // If "video_obj" is missing, videoUrl stays null and onResume posts nothing, because
        // TextUtils.isEmpty is then true.
        video = (Video) getArguments().getSerializable("video_obj");
        if (video != null) {
            isLive = video.isLive();
            videoUrl = isLive ? video.getIndexM3u8() : video.getVodM3u8();
            // Warns about mobile data only when the device is connected but not on Wi-Fi and the
            // URL starts with "http"; local paths skip the toast.
            if (AppConfig.isNetworkConnected() && !AppConfig.isWifiConnected() && videoUrl.startsWith("http")) {
                Toast.makeText(getActivity(), R.string.network_is_not_wifi, Toast.LENGTH_LONG).show();//数据流量提示
            }
            if (isLive) {
                // INVISIBLE rather than GONE keeps the time labels' space in the layout while
                // hiding them for live streams.
                seekTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                seekTimeLayout.setVisibility(View.VISIBLE);
                controllerLayout.setBackgroundColor(getResources().getColor(R.color.video_controll_bg));
            }
        }
        // With the full-screen button hidden the time labels sit at the edge, so an 8 dp right
        // margin is added, as in full-screen mode.
        if (!shareEnabled) {
            changeScreenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            llParams.rightMargin = DisplayUtils.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(llParams);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending UI and playback message so none runs against the torn-down fragment;
        // the worker looper is then quit.
        uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
        uiHandler.removeMessages(MSG_POST_PREPARED);
        uiHandler.removeMessages(MSG_PLAY_ERROR);
        uiHandler.removeMessages(MSG_PLAY_COMPLETE);
        uiHandler.removeMessages(MSG_POST_PROGRESS);
        uiHandler.removeMessages(MSG_POST_BUFFER_PROGRESS);
        playbackHandler.removeMessages(0);
        uiHandler.removeMessages(MSG_BUFFERING_TICK);

        handlerThread.quit();

        cancelProgressTimer();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public boolean onError(int what, int extra) {

        // Same idle reset and notify as onCompletion, after which MSG_PLAY_ERROR goes to the UI
        // handler.
        synchronized (lock) {
            playerState = PlayerState2.PLAYER_IDLE;
            lock.notify();
        }

        uiHandler.sendEmptyMessage(MSG_PLAY_ERROR);
        return true;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        // Codes 701 and 702 map to MSG_PAUSE_VIDEO and MSG_RESUME_VIDEO, which have the same
        // values; any other code is treated as a resume.
        switch (what) {
            case 701:
                uiHandler.sendEmptyMessage(MSG_PAUSE_VIDEO);
                break;
            case 702:
                uiHandler.sendEmptyMessage(MSG_RESUME_VIDEO);
                break;
            default:
                uiHandler.sendEmptyMessage(MSG_RESUME_VIDEO);
                break;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Saves the current position under videoUrl for on-demand videos, so the next start seeks
        // there; live streams are never saved.
        if (!isLive && !TextUtils.isEmpty(videoUrl) && rememberProgress) {
            savedPosition = videoView.getCurrentPosition();
            CommonPrefs.putInt2(videoUrl, savedPosition);
        }

        // Playback is stopped here only once the player has reported it is prepared.
        if (playerState == PlayerState2.PLAYER_PREPARED) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPlayingBufferCache(int percent) {
        // Boxes percent into msg.obj as an Integer for the UI handler.
        Message msg = uiHandler.obtainMessage();
        msg.obj = percent;
        msg.what = MSG_POST_BUFFER_PROGRESS;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onPrepared() {
        // Marking the state prepared is what lets onPause stop playback later.
        playerState = PlayerState2.PLAYER_PREPARED;
        uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLLER);
        uiHandler.sendEmptyMessage(MSG_POST_PREPARED);

        // Live streams get no progress timer. On-demand videos run ProgressTimerTask2 at once and
        // then every 1000 ms; any earlier timer is cancelled first so that two never run together.
        if (!isLive) {
            cancelProgressTimer();
            ProgressTimerTask2 progressTimer = new ProgressTimerTask2(this);
            this.progressTimer = new Timer();
            this.progressTimer.schedule(progressTimer, 0, 1000);
        }
        videoView.showCacheInfo(false);
        // duration and playbackEnded are refreshed on each prepare, including replays.
        duration = videoView.getDuration();
        playbackEnded = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates are ignored, so only a user drag seeks.
        if (!fromUser) {
            // 播放时更新进度条：不需要作处理
            return;
        }

        watchTimeText.setText(TimeUtils.formatMinutesSeconds(progress));

        // Seeks on every drag step, not only on release; the same progress value is formatted as
        // the watch time.
        videoView.seekTo(progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        // Each resume queues a start unless playback has ended; the worker waits for the idle
        // state before starting.
        if (!TextUtils.isEmpty(videoUrl) && !playbackEnded) {
            playbackHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the controller shown while the user drags; onStopTrackingTouch hides it 4000 ms
        // after release.
        uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
    }

    boolean playbackEnded = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN claims the gesture, so ACTION_UP is also delivered here
        // and schedules the hide 4000 ms later.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
            if (controllerLayout.getVisibility() == View.GONE) {
                showController();
            } else {
                hideController();
            }

            if (this.getActivity() instanceof VideoPlayActivity) {
                ((VideoPlayActivity) getActivity()).hideCommentPanel();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
        }
        return false;
    }

    /**
     * Key pair passed to BVideoView.setAKSK in onCreateView.
     */
    private static final String VIDEO_AK = "YOUR_VIDEO_ACCESS_KEY";
    private static final String VIDEO_SK = "YOUR_VIDEO_SECRET_KEY";

    /**
     * Message codes for PlayerUiHandler; the last two equal the info codes that onInfo forwards.
     */
    static final int MSG_HIDE_CONTROLLER = 112;
    static final int MSG_POST_PREPARED = 113;
    static final int MSG_PLAY_ERROR = 115;
    static final int MSG_POST_PROGRESS = 119;
    static final int MSG_PLAY_COMPLETE = 221;
    static final int MSG_POST_BUFFER_PROGRESS = 223;
    static final int MSG_BUFFERING_TICK = 224;
    static final int MSG_PAUSE_VIDEO = 701;
    static final int MSG_RESUME_VIDEO = 702;

    /**
     * Written from player callbacks and from the worker thread; it starts idle, so the first start
     * does not wait on the lock.
     */
    PlayerState2 playerState = PlayerState2.PLAYER_IDLE;
}
