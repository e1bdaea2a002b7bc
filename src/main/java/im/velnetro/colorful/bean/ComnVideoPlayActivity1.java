/*
 * Plays the video named by the "path" intent extra on a SurfaceView, with a seek bar, time labels
 * and a buffering indicator. Playback begins only when the surface is created: openVideo builds a
 * fresh MediaPlayer, prepares it asynchronously and shows a progress indicator. onPrepared then
 * starts playback, sets the seek bar range to 1000 and starts a once-per-second timer. Each tick
 * posts UPDATE_PROGRESS to the handler, which copies position, duration and the last buffering
 * percentage into the views. When the surface is destroyed, the timer is cancelled and the player
 * released.
 */
package im.velnetro.colorful.bean;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ComnVideoPlayActivity1 extends NavigationBarActivity {
    /**
     * Message code posted by the timer task and matched in handleMessage.
     */
    private static final int UPDATE_PROGRESS = 1;
    private static final String TAG = "ComnVideoPlayActivity1";
    SurfaceView mSurfaceView;
    SurfaceHolder mSurfaceHolder;
    MediaPlayer mMediaPlayer;
    int mVideoWidth;
    int mVideoHeight;
    private TextView mTvVideoTotalTime;
    private TextView mTvVideoCurTime;
    SeekBar mSbTime;
    TextView mTvBufPro;
    private SurfaceHolder.Callback surfaceHolderCallBack;
    private String path;
    /**
     * Last buffering percentage, 0 to 100, from onBufferingUpdate; setProgress multiplies it by 10
     * to fit the 0 to 1000 seek bar scale, so 45 becomes 450.
     */
    int videoBuf = 0;
    /**
     * Null whenever no timer runs; startTimer replaces it and cancleTimer clears it.
     */
    private Timer mTimer;
    /**
     * Shown between buffering start and end info events, hidden otherwise by onVideoInfo.
     */
    private RelativeLayout bufControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(false);
        setContentView(R.layout.activity_comn_video_play1);
        path = getIntent().getStringExtra("path");
        // Only finds the views and registers the surface callback; the player is created later, in
        // surfaceCreated.
        initView();
    }

    /**
     * Built with no Looper argument while the activity is constructed, so it handles messages on
     * the main thread; that lets the timer's background thread trigger view updates only by
     * posting messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    // A tick posted just before release may still arrive after mMediaPlayer was
                    // set to null, so it is dropped here.
                    if (mMediaPlayer == null) {
                        break;
                    }
                    setProgress();
                    Log.e(TAG, mMediaPlayer.getCurrentPosition() + "/" + videoBuf + "/" + mMediaPlayer.getDuration());
                    break;
            }

        }
    };

    MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            // Width or height is 0 when no video size is known, and the surface keeps its current
            // size in that case.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                mSurfaceView.requestLayout();
            }
        }
    };

    private void initView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.sv);
        mSurfaceHolder = mSurfaceView.getHolder();

        surfaceHolderCallBack = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The holder given here is the one openVideo passes to setDisplay, so it must be
                // stored before openVideo runs.
                mSurfaceHolder = holder;
                openVideo();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The timer is stopped first so no new progress ticks are queued for the player
                // being released.
                cancleTimer();
                release();
            }
        };
        // From here on, surface creation starts playback through openVideo.
        mSurfaceHolder.addCallback(surfaceHolderCallBack);
        bufControl = (RelativeLayout) findViewById(R.id.buf_control);
        mTvBufPro = (TextView) findViewById(R.id.buf_pro);
        mTvVideoTotalTime = (TextView) findViewById(R.id.time);
        mTvVideoCurTime = (TextView) findViewById(R.id.currentTime);
        mSbTime = (SeekBar) findViewById(R.id.seekBar);
    }

    //打开视频
    final void openVideo() {
        try {
            // Drops any earlier player, so a second surfaceCreated does not leave two players
            // alive.
            release();
            initMediaPlayer();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            // Returns at once; start, the seek bar range and the timer all wait for onPrepared.
            // Any exception from these steps lands in the catch below and only shows a toast.
            mMediaPlayer.prepareAsync();
            // The indicator opened here is closed by either onPrepared or onError.
            showProgress();
        } catch (Exception e) {
            Toast.makeText(ComnVideoPlayActivity1.this, "视频播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    //释放资源
    final void release() {
        // Does nothing when no player exists, which lets both openVideo and surfaceDestroyed call
        // it unconditionally.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            Log.e(TAG, "释放播放资源");
        }
    }

    //设置进度
    final int setProgress() {
        // Both values are in milliseconds, as MediaPlayer reports them.
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();

        // A non-positive duration, as when none is available, skips the bar update instead of
        // dividing by zero.
        if (duration > 0) {
            // Scales to the 0 to 1000 range set in onPrepared: 30000 ms of 120000 ms gives
            // 1000*30000/120000 = 250. The long factor keeps 1000*position from overflowing int
            // past 2147483 ms, about 35.8 minutes.
            long pos = 1000L * position / duration;
            mSbTime.setProgress((int) pos);

        }
        // Secondary progress shows the buffered share on the same 0 to 1000 scale as the main
        // progress.
        mSbTime.setSecondaryProgress(videoBuf * 10);
        if (mTvVideoTotalTime != null) {
            mTvVideoTotalTime.setText(TimeUtils.formatMediaTime(duration));
        }
        if (mTvVideoCurTime != null) {
            mTvVideoCurTime.setText(TimeUtils.formatMediaTime(position));
        }

        return position;
    }

    //开启定时器
    final void startTimer() {
        // Cancelling first keeps repeated starts from stacking timers that each post ticks.
        cancleTimer();
        mTimer = new Timer();
        // Zero delay and a 1000 ms period give one update at once and then one per second; the
        // task only posts a message because it runs on the Timer's own thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(UPDATE_PROGRESS);
            }
        }, 0, 1000);
        Log.e(TAG, "开始计时");
    }

    //取消定时器
    final void cancleTimer() {
        if (mTimer != null) {
            // Timer.cancel stops future runs, but a tick already posted to the handler is still
            // delivered.
            mTimer.cancel();
            mTimer = null;
        }
        Log.e(TAG, "关闭计时");
    }

    /**
     * Must run before setDataSource, since openVideo relies on it to create the player and attach
     * every listener first.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The timer starts only here, after preparation, so setProgress always reads a
                // prepared player's position and duration.
                mMediaPlayer.start();
                mSbTime.setMax(1000);
                startTimer();
                Log.e(TAG, "准备完成");
                dismissProgress();
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                // Same zero check as the size listener: the surface size is fixed only once both
                // dimensions are known.
                if (mVideoWidth != 0 && mVideoHeight != 0) {
                    mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                }
            }
        });

        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                onVideoInfo(mp, what, extra);
                Log.e("oninfo", mMediaPlayer.getDuration() + "/" + mMediaPlayer.getCurrentPosition());
                return false;
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // percent is the buffered share of the stream, 0 to 100; it is kept in videoBuf
                // for the next tick.
                mTvBufPro.setText("" + percent);
                videoBuf = percent;
                Log.e(TAG, "缓冲：" + percent);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e(TAG, "视频播放完成");
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                cancleTimer();
                dismissProgress();
                Toast.makeText(ComnVideoPlayActivity1.this, "视频播放失败", Toast.LENGTH_SHORT).show();
                // Returning false makes MediaPlayer call the completion listener afterwards, and
                // that listener only logs.
                return false;
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
    }

    /**
     * Protected so a subclass can react to info events differently. Any code other than the two
     * buffering codes also hides the indicator, so for example a rendering-start event clears it.
     */
    protected void onVideoInfo(MediaPlayer mp, int what, final int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:   //开始缓冲
                bufControl.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:    //缓冲结束
                bufControl.setVisibility(View.GONE);
                break;
            default:
                bufControl.setVisibility(View.GONE);
                break;
        }
    }
}
