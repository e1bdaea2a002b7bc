/*
 * Plays the video named by the "path" Intent extra in a VideoView with a SeekBar and time labels.
 * Once the player is prepared, playback starts, the SeekBar is sized to the duration in
 * milliseconds and a one-second Timer begins. Each tick posts a message whose handling calls
 * setProgress to refresh the bar, the buffered range and the labels. User drags seek the video
 * directly, and onDestroy cancels the Timer and stops playback.
 */
package im.velnetro.colorful.bean;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ComnVideoPlayActivity extends NavigationBarActivity {

    private final static String TAG = "ComnVideoPlayActivity";

    SeekBar mSbTime;
    VideoView mVideoView;
    private TextView mTvVideoTotalTime;
    TextView mTvVideoCurTime;
    //定时器
    private Timer mTimer;
    private RelativeLayout bufControl;
    private TextView mTvBufPro;

    private final static int UPDATE_PROGRESS = 1;
    /**
     * Created as a field on the thread that builds the activity, so messages sent from the Timer's
     * background thread are handled there, where touching views is allowed.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:

                    setProgress();
                    Log.e(TAG, mVideoView.getCurrentPosition() + "/" + mVideoView.getBufferPercentage() + "/" + mVideoView.getDuration());
                    break;

                default:
                    break;
            }
        }
    };


    private void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Log.e(TAG, "关闭计时");
    }

    private void initView() {
        bufControl = (RelativeLayout) findViewById(R.id.buf_control);
        mTvBufPro = (TextView) findViewById(R.id.buf_pro);
        mTvVideoTotalTime = (TextView) findViewById(R.id.time);
        mTvVideoCurTime = (TextView) findViewById(R.id.currentTime);
        mSbTime = (SeekBar) findViewById(R.id.seekBar);
        mSbTime.setOnSeekBarChangeListener(mSeekListener);
    }

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; setProgress from the timer also fires this callback with
            // fromUser false, and skipping it keeps the video from seeking to its own position
            // every second.
            if (fromUser) {
                mVideoView.seekTo(progress);
                if (mTvVideoCurTime != null) {
                    mTvVideoCurTime.setText(TimeUtils.formatMediaTime(progress));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            setProgress(); // 设置进度
        }
    };

    /**
     * Reads position and duration in milliseconds, matching the SeekBar scale set in onPrepared,
     * and returns the position.
     */
    final int setProgress() {
        int progress = mVideoView.getCurrentPosition();// 获取当前播放进度
        int total = mVideoView.getDuration();
        if (total > 0) {
            mSbTime.setProgress(progress);
        }
        //当前缓冲的百分比
        int percent = (int) ((float) mVideoView.getBufferPercentage() / 100 * total);
        mSbTime.setSecondaryProgress(percent);
        Log.e(TAG, "percent ："+percent);
        if (mTvVideoTotalTime != null) {
            mTvVideoTotalTime.setText(TimeUtils.formatMediaTime(total));
        }
        if (mTvVideoCurTime != null) {
            mTvVideoCurTime.setText(TimeUtils.formatMediaTime(progress));
        }

        return progress;
    }

    final void startTimer() {
        // Cancelling first keeps at most one Timer posting updates if this is called again.
        cancleTimer();
        mTimer = new Timer();  //这里获取进度，并每隔一秒更新进度条
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(UPDATE_PROGRESS);
            }
        }, 0, 1000);
        Log.e(TAG, "开始计时");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comn_video_play);
        setNavigationBarVisible(false);
        initView();
        // mVideoView is assigned after initView; the seek listener reads it only when the user
        // drags, which happens after onCreate returns.
        mVideoView = (VideoView) findViewById(R.id.vv);
        String  videoPath = getIntent().getStringExtra("path");
        mVideoView.setVideoPath(videoPath);
        showProgress();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissProgress();
                mVideoView.start();
                // Max equals the duration in milliseconds, so progress values are positions that
                // seekTo accepts directly.
                mSbTime.setMax(mVideoView.getDuration());
                startTimer();
                Log.e(TAG, "准备完成");
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                Log.e(TAG, "视频播放完成");
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dismissProgress();
                Toast.makeText(ComnVideoPlayActivity.this, "视频播放失败", Toast.LENGTH_SHORT).show();
                // Returning false reports the error as not handled, so VideoView's default error
                // handling still runs after the toast.
                return false;
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer ends the once-per-second update messages before playback is
        // released.
        cancleTimer();
        mVideoView.stopPlayback();
    }
}
