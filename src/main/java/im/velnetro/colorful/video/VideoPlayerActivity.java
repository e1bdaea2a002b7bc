/*
 * Plays one video in either of two modes. With extra_no_control, onCreate sets the source from
 * extra_uri or extra_local_path, both bars are gone, the screen is held in portrait and back
 * presses are ignored. Otherwise onResume picks the source each time: first a path recorded for
 * extra_url by DbServerUrlManager, then a file under StoragePaths.videoDir named after the URL's
 * last segment, and failing both a download shown with a progress panel and rotating tips. If
 * there is no URL it plays extra_local_path. Handler message 1 is sent while playing and removed
 * on pause or seek, and controlsState passes through Idle while the bars animate.
 */
package im.velnetro.colorful.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velnetro.api.request.CollectAddCall;
import com.velnetro.api.request.CollectAddRequest;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.imagecompress.FileDownloader;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 视频播放界面。
 * <p>
 * noControl 为 true 时只播放视频，不显示顶部栏和底部栏。<br>
 * 否则点击中间区域切换顶部栏和底部栏的显隐；网络视频没有本地缓存时先下载，下载期间显示进度和提示。
 * </p>
 */
public class VideoPlayerActivity extends NavigationBarActivity implements SeekBar.OnSeekBarChangeListener {

    private TextView totalTimeView;
    private SeekBar seekBar;
    private TextView currentTimeView;
    ImageButton playPauseButton;
    CenterCropVideoView videoView;
    View topPanel;
    View bottomBar;
    ProgressBar progressBar;
    TextView progressText;
    TextView tipsView;
    ImageView downloadingBgImage;
    boolean noControl;
    String thumbUrl;
    String url;
    String localPath;
    String playingPath;
    boolean seeking;
    boolean downloading;
    /**
     * Starts at Hide because onCreate leaves both bars invisible, so the first tap on the touch
     * panel shows them.
     */
    ControlState controlsState = ControlState.Hide;
    boolean finishing;
    /**
     * Runs the tip rotation during a download and is cancelled in onDestroy.
     */
    Timer hideTimer = new Timer();
    View touchPanel;
    View progressPanel;
    /**
     * Cancelled in onPause when set, which stops a running download.
     */
    com.lidroid.xutils.http.HttpHandler downloader;
    Handler handler = new PlaybackProgressHandler(this);



    private boolean canAddToFavorites;


    // 来自其他聊天世界时，不显示“收藏”和“分享到动态”
    private boolean fromOtherChatWorld;
    /**
     * When set, the more button is hidden and its dialog cannot be opened.
     */
    private boolean noClick;

    /**
     * The download writes to path plus "temp" rather than to path itself, since onResume treats
     * any file at path as a finished video. Both paths are handed to DestroyRunnable.
     */
    final com.lidroid.xutils.http.HttpHandler downloadVideo (String videoUrl, String path) {
    	final String tempPath = path +"temp";
        return FileDownloader.download(videoUrl, tempPath, new DestroyRunnable(this,tempPath,path));
    }

    /**
     * Loaded from R.array.video_tips in onCreate and shown in tipsView while downloading.
     */
    String[] tips;

    /**
     * 格式转换 毫秒转成“时:分:秒”或“分:秒”格式
     * 
     * @param timeMs 时间（毫秒）
     * @return 格式化后的时间
     */
    private String formatTime(int timeMs) {
        // Example: 3,725,000 ms gives 3725 s, which is 5 s, 2 min and 1 h, so "1:02:05". 65,000 ms
        // has no hours and gives "01:05". Digits follow the default locale.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        stringBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter
                        .format("%02d:%02d", minutes, seconds).toString();
    }

    final void finishActivity() {
        // The finishing flag makes repeated calls set the result and open MainActivity only once.
        if (!finishing) {
            finishing = true;
            setResult(RESULT_OK);
            // With extra_after_to_main, MainActivity is started before this activity finishes.
            if (getIntent().getBooleanExtra("extra_after_to_main", false)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }


    /**
     * Sends a favorites request of type 4 whose content is JSON with videoUrl, videoImageUrl, and
     * videoLength as a string. The video path also serves as the unique key, and the creator is
     * the current role.
     */
    final void uploadVideo(String videoLocalPath, String videoImageLocalPath, int videoLength) {
        CollectAddRequest request = new CollectAddRequest(ColorfulApplication.getLoginToken());
        request.setType(4);
        Map<String, String> map = new HashMap<String, String>();
        LogUtil.log("mm","videoUrl = "+videoLocalPath + " videoImageUrl = "+ videoImageLocalPath);
        map.put("videoUrl", videoLocalPath);
        map.put("videoImageUrl", videoImageLocalPath);
        map.put("videoLength", videoLength+"");
        JSONObject object = new JSONObject(map);
        request.setCollectContent(object.toString());
        request.setCollectCreatorId(ColorfulApplication.getCurrentRole().getId());
        request.setUniqKey(videoLocalPath);
        executeRequest(new CollectAddCall(request, new CollectAddCallback(this,this), new CollectErrorCallback(this,this)));

    }

    @Override
    public void onBackPressed() {
        // In no-control mode back presses are swallowed.
        if (!noControl) {
        		super.onBackPressed();
        }
    }

    private boolean showFirstPublishHint = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topRightBtn:
            	boolean videoPlaying = false;
                // Playback is paused while the dialog is open. videoPlaying records whether it was
                // running so the cancel listener receives that state.
                if (videoView.isPlaying()) {
                    handler.removeMessages(1);
                    videoView.pause();
                    updatePlayButton();
                    videoPlaying = true;
                }
                // 保存到手机
                final CommonListDialogBuilder builder = new CommonListDialogBuilder().show(this);
                // Saving is always offered. Favorites need canAddToFavorites, and both favorites
                // and sharing need the video not to come from another chat world.
                builder.addItem("保存到手机", new SaveVideoClickListener(this, builder));
                if (!fromOtherChatWorld && canAddToFavorites) {
                    // 收藏
                    builder.addItem("收藏", new ConfirmClickListener(this, builder));
                }
                if (!fromOtherChatWorld) {
                        // 分享到动态
                        builder.addItem("分享到动态", new PublishClickListener(this, builder));
                }
                builder.getDialog().setOnCancelListener(new PlaybackCancelListener(this, videoPlaying));
                break;
            case R.id.playOrPause:
                togglePlayback();
                break;
            case R.id.topLeftBtn:
                finish();
                break;
            case R.id.touchPanel:
            	// Taps while controlsState is Idle match neither branch and are ignored, so a tap
            	// during an animation cannot start a second one.
            	if( controlsState == ControlState.Show ){
            		controlsState = ControlState.Idle;
                    // During a download the bottom bar is left alone, and only the top panel is
                    // animated.
                    if (!downloading) {
                    	float y = bottomBar.getHeight();
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bottomBar, "translationY", 0f, y);
                        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bottomBar, "alpha", 1f,0f);
                        AnimatorSet set = new AnimatorSet();
                        set.play(animatorY).with(animatorAlpha);
                        set.setDuration(400);
                        set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                        set.start();
                    }
            		float y = topPanel.getHeight();
                    // The top panel slides up by its own height and fades out in 400 ms.
                    // HideControlsAnimListener is attached to this set alone, not to the bottom
                    // bar's.
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(topPanel, "translationY", 0f, -y);
                    ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(topPanel, "alpha", 1f,0f);
                    AnimatorSet set = new AnimatorSet();
                    set.play(animatorY).with(animatorAlpha);
                    set.setDuration(400);
                    set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                    set.addListener(new HideControlsAnimListener(this));
                    set.start();
            	}
            	else if( controlsState == ControlState.Hide ){
            		controlsState = ControlState.Idle;
                    if (!downloading) {
                    	// The bars are made INVISIBLE rather than GONE so they keep their laid-out
                    	// height. The show runnables are posted to run later from the view's
                    	// message queue.
                    	bottomBar.setVisibility(View.INVISIBLE);
                        bottomBar.post(new ShowBottomBarRunnable(this));
                    }
                    topPanel.setVisibility(View.INVISIBLE);
                    topPanel.post(new ShowTopBarRunnable(this));
            	}
            	break;
            case R.id.cancel:
                finish();
                break;
            case R.id.btnGo:
                if (showFirstPublishHint){
                    findViewById(R.id.ivFirstPublish).setVisibility(View.VISIBLE);
                    //延时2秒执行，先显示提示
                    new Handler().postDelayed(new HideControlsRunnable(VideoPlayerActivity.this), 2000);
                }else {
                    finishActivity();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitsSystemWindows(false);
        shouldKitkatStatusBarTint(false);
        setContentView(R.layout.activity_video_player);
        setNavigationBarVisible(false);

        // Extras are read once here, while controlled-mode playback only starts in onResume.
        canAddToFavorites = getIntent().getBooleanExtra("extra_can_add_to_favorites", false);
        noClick = getIntent().getBooleanExtra("extra_no_click", false);
        // fromOtherChatWorld keeps its false default unless the extra is present.
        if (getIntent().getExtras().containsKey("extra_is_from_other_chat_world")) {
            fromOtherChatWorld = getIntent().getBooleanExtra("extra_is_from_other_chat_world", false);
        }
        url = getIntent().getStringExtra("extra_url");
        thumbUrl = getIntent().getStringExtra("extra_thumb_url");

        String uri = getIntent().getStringExtra("extra_uri");

        localPath = getIntent().getStringExtra("extra_local_path");

        topPanel = findViewById(R.id.topPanel);
        bottomBar = findViewById(R.id.bottomBar);
        touchPanel = findViewById(R.id.touchPanel);
        noControl = getIntent().getBooleanExtra("extra_no_control", false);


        tips = getResources().getStringArray(R.array.video_tips);
        tipsView = (TextView) findViewById(R.id.tips);


        videoView = (CenterCropVideoView) findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        // In no-control mode playback is set up here rather than in onResume. Tapping the video
        // exits only when extra_can_skip is set, and extra_uri takes precedence over
        // extra_local_path.
        if (noControl) {
            topPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            if(getIntent().getBooleanExtra("extra_can_skip", false)){
	            videoView.setOnTouchListener(new ExitOnTouchListener(this));
	           
            }
            videoView.setOnCompletionListener(new CompletionShowButtonListener(this));
            videoView.setOnErrorListener(new PlaybackErrorListener(this));
        	videoView.setVisibility(View.VISIBLE);
            if (uri != null) {
                videoView.setVideoURI(Uri.parse(uri));
            } else {
	            videoView.setVideoPath(localPath);
            }
        }
        else {
            playPauseButton = (ImageButton) findViewById(R.id.playOrPause);
            totalTimeView = (TextView) findViewById(R.id.time);
            currentTimeView = (TextView) findViewById(R.id.currentTime);
            seekBar = (SeekBar) findViewById(R.id.seekBar);
            TextView backButton = (TextView) findViewById(R.id.topLeftBtn);
            ImageView moreButton = (ImageView) findViewById(R.id.topRightBtn);
            
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressPanel = findViewById(R.id.progressPanel);
            progressText = (TextView) findViewById(R.id.progressTv);

            topPanel.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);

            downloadingBgImage = (ImageView) findViewById(R.id.downloadingBgImg);

            findViewById(R.id.cancel).setOnClickListener(this);

            playPauseButton.setOnClickListener(this);
            seekBar.setOnSeekBarChangeListener(this);
            backButton.setOnClickListener(this);
            if (!noClick) {
                moreButton.setOnClickListener(this);
            } else {
                moreButton.setVisibility(View.GONE);
            }
            touchPanel.setOnClickListener(this);

            videoView.setOnCompletionListener(new CompletionHideControlsListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message and callback so no progress update reaches the activity
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels an active download when the activity leaves the foreground; onResume runs its
        // source selection again on return.
        if (downloader != null) {
            downloader.cancel();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The seek bar is read as per mille of the duration: for a 90,000 ms video, progress
            // 250 seeks to 22,500 ms. The long cast keeps duration times progress from overflowing
            // int for long videos.
            long newposition = (videoView.getDuration() * (long) progress) / 1000L;
            videoView.seekTo((int) newposition);
            currentTimeView.setText(formatTime((int) newposition));
        }
    }

    @Override
	protected void onResume() {
		super.onResume();
		hideStatusBarAndNavigationBar();
		if( noControl ){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		
			// This selection repeats on every resume, so setVideoPath is called again each time
			// the activity returns.
			if (url != null) {
	            String local = DbServerUrlManager.getLocalPathByServerUrl2(url);
	            if (local != null) {
	                videoView.setVisibility(View.VISIBLE);
	                touchPanel.setVisibility(View.VISIBLE);
	                playingPath = local;
	                videoView.setVideoPath(playingPath);
	            }
	            else { // 新视频， 先缓存，后播放
	                // The cache file name is the URL text after its last slash. With no slash,
	                // lastIndexOf gives -1 and the whole URL is used.
	                int lastSeparator = url.lastIndexOf("/");
	                String localName = url.substring(lastSeparator + 1);
	                final String path = StoragePaths.videoDir + localName;
	    			if( new File(path).exists() ){
		                videoView.setVisibility(View.VISIBLE);
		                touchPanel.setVisibility(View.VISIBLE);
		                playingPath = path;
		                videoView.setVideoPath(playingPath);
	                }
	                else{ 
		                File dir = new File(StoragePaths.videoDir);
		                if (!dir.exists()) {
		                    dir.mkdirs();
		                }
		                downloading = true;

						downloadingBgImage.setVisibility(View.VISIBLE);
						progressPanel.setVisibility(View.VISIBLE);
						tipsView.setVisibility(View.VISIBLE);
						progressText.setVisibility(View.VISIBLE);
						// Tips rotate every 5 seconds, starting at once, and the three fade-ins
						// last 700 ms. Only the progress panel's animator carries
						// UrlAssignAnimListener, which receives the target path.
						hideTimer.schedule(new TextRotateTask(this), 0, 5 * 1000);
						ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(progressPanel,"alpha",0f,1f);
						animatorAlpha.setDuration(700);
						animatorAlpha.addListener(new UrlAssignAnimListener(this,path));
						animatorAlpha.start();
						animatorAlpha = ObjectAnimator.ofFloat(tipsView,"alpha",0f,1f);
						animatorAlpha.setDuration(700);
						animatorAlpha.start();
						animatorAlpha = ObjectAnimator.ofFloat(progressText,"alpha",0f,1f);
						animatorAlpha.setDuration(700);
						animatorAlpha.start();
	                }
	            }
	        }
	        else if (localPath != null) {  // 播放本地视频
                // Local playback has no more button.
                findViewById(R.id.topRightBtn).setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                touchPanel.setVisibility(View.VISIBLE);
				videoView.setVideoPath(localPath);
            }
		}
	}

	@Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the user drags, refresh message 1 is removed and updateProgress leaves the bar
        // alone.
        seeking = true;
        handler.removeMessages(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // After the drag, the view is refreshed once and message 1 is sent again.
        seeking = false;
        updateProgress();
        updatePlayButton();
        handler.sendEmptyMessage(1);
    }

    /**
     * 视频暂停状态、播放状态 设置播放\暂停按钮图标
     */
    final void updatePlayButton() {
        // Called after every play state change and from updateProgress, so the icon follows
        // isPlaying.
        if (videoView.isPlaying()) {
            playPauseButton.setImageResource(R.drawable.video_player_pause);
        }
        else {
            playPauseButton.setImageResource(R.drawable.video_player_play);
        }
    }

    private void togglePlayback() {
        if (videoView.isPlaying()) {
            handler.removeMessages(1);
            videoView.pause();
        }
        else {
            // Message 1 is sent when starting and removed when pausing, so the refresh runs only
            // during playback.
            handler.sendEmptyMessage(1);
            videoView.start();
        }
        updatePlayButton();
    }

    final int updateProgress() {
        int currentPosition;
        // Returns 0 and updates nothing while seeking. Otherwise it returns the position in whole
        // seconds, rounded to the nearest.
        if (seeking) {
            currentPosition = 0;
        } else {
            currentPosition = (videoView.getCurrentPosition() + 500) / 1000;
            int duration = videoView.getDuration() / 1000;
            // Progress is on a 0 to 1000 scale: at 30,400 ms of 120,000 ms, currentPosition is 30
            // and duration is 120, giving 250. A video under one second has duration 0 and keeps
            // progress 0.
            if (videoView.getDuration() > 0) {
                long pos = 0;
                if (duration != 0){
                    pos = currentPosition * 1000 / duration;
                }
                seekBar.setProgress((int) pos);
                updatePlayButton();
            }
            int percent = videoView.getBufferPercentage();
            // Buffer percent times 10 matches the same 0 to 1000 scale.
            seekBar.setSecondaryProgress(percent * 10);
            totalTimeView.setText(formatTime(videoView.getDuration()));
            currentTimeView.setText(formatTime(videoView.getCurrentPosition()));
        }
        return currentPosition;
    }
}
