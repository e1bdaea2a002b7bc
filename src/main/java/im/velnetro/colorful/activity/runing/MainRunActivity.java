/*
 * Runs a live ride-recording screen. A LocationTracker reports through the TrackListener
 * callbacks, and each new point goes through updateLocation, which moves the map marker and, while
 * running with the map layer open, draws a polyline segment from lastPoint. The start button and
 * the tracker's auto-start and threshold callbacks switch between a running state (toggleRun) and
 * a stopped state (showStoppedState); these swap a foreground summary panel and the bottom control
 * bar. Finishing either discards a short ride or saves a CycRecordInfo in a background task. The
 * LocationService is bound in onCreate and unbound in onDestroy, and locationService is
 * null-checked before each use.
 */
package im.velnetro.colorful.activity.runing;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lidroid.xutils.http.RequestParams;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycHistoryInfoManager;
import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.service.LocationService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.LocationTracker;
import im.velnetro.colorful.util.track.TrackListener;
import im.velnetro.colorful.widget.DrawLockScreen;
import im.velnetro.colorful.widget.FinishListener;
import im.velnetro.colorful.widget.ProgressDrawable;
import im.velnetro.colorful.widget.ProgressDrawableBuilder;
import im.velnetro.colorful.widget.RefreshListener;
import im.velnetro.colorful.widget.SimpleCallback;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 开始跑步页面 包括地图界面和运动界面
 */

public class MainRunActivity extends NavigationBarActivity implements TrackListener, FinishListener, SimpleCallback, RefreshListener {

    /**
     * Built in onFinished from the tracker totals and passed to SaveRecordTask.
     */
    CycRecordInfo runRecord;
    LocationService locationService;
    /**
     * Set true when the reveal animation starts, so a second tap cannot start another one; while
     * mapOpening is true, marker moves and segment drawing are skipped.
     */
    boolean mapOpening;
    boolean mapClosing;
    /**
     * Holds the save task started by onFinished for long enough rides.
     */
    private AsyncTask saveTask;
    private Animation topInAnim;
    private Animation outUpAnim;
    private Animation inDownAnim;
    private Animation outDownAnim;
    /**
     * Start point of the next drawn segment. Null means no segment can be drawn yet;
     * showStoppedState resets it, so the first point after resuming seeds it and no line bridges
     * the paused gap.
     */
    private LatLng lastPoint;
    LatLng currentPoint;
    MyLocationData locationData;
    private Vibrator vibrator;
    TextView runTimeView;
    private TextView foreRunTimeView;
    TextView nowSpeedView;
    private TextView foreNowSpeedView;
    TextView distanceView;
    TextView gpsStatusView;
    private ImageView lockImage;
    private ImageView gpsVisibleView;
    private Button startButton;
    View mapLayout;
    private View foreLayout;
    private View foreBottomLayout;
    private View bottomLayout;
    private boolean running;
    MapView mapView;
    BaiduMap baiduMap;
    private UiSettings uiSettings;
    LocationTracker runTracker;
    ProgressDrawable ringDrawable;
    private DrawLockScreen lockScreen;
    private TextView logView;
    private final float zoomLevel = 19;
    /**
     * Scratch list for drawSegment, cleared after each overlay so it holds only the two endpoints
     * of one segment.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    GpsHandler handler = new GpsHandler(this);
    /**
     * Used as the marker direction when drawTrack places the location marker.
     */
    float bearing = 0;
    private ServiceConnection serviceConnection = new LocationServiceConnection(this);
    /**
     * 是否第一次自动定位
     */
    boolean firstFix = true;
    /**
     * Shared builder with accuracy 0; each use sets latitude and longitude again before build(),
     * so every marker update carries the newest point.
     */
    MyLocationData.Builder locationBuilder = new MyLocationData.Builder().accuracy(0);
    private int lineColor = Color.RED;
    /**
     * One options object shared by drawTrack and drawSegment. Its width and colour are set again
     * before every addOverlay, so the initial width of 5 is always replaced by lineWidth.
     */
    private PolylineOptions polylineOptions = new PolylineOptions().width(5)
            .color(lineColor);
    private int lineWidth = 8;
    List<LatLng> pendingPoints = new ArrayList<>();


    /**
     * Attached to the opening circular reveal started from the gps_visible click.
     */
    private io.codetail.animation.SupportAnimator.AnimatorListener openListener = new MapRefreshListener(this);
    /**
     * Attached to the closing circular reveal started from the cancel click.
     */
    private io.codetail.animation.SupportAnimator.AnimatorListener closeListener = new LayerHideListener(this);


    /**
     * Stores the newest fix. The marker moves only when the map layer is visible and not
     * mid-reveal. The first point after a reset only seeds lastPoint, and every later point is
     * passed to drawSegment.
     */
    private void updateLocation(LatLng point) {
        currentPoint = point;
        if (mapLayout.getVisibility() == View.VISIBLE && !mapOpening) {
            runOnUiThread(new LocationUpdateTask(this));
        }
        if (lastPoint == null) {
            lastPoint = currentPoint;
        } else {
            drawSegment(currentPoint);
        }
    }

    /**
     * Moves the marker to currentPoint with the current bearing, then redraws the list as separate
     * two-point polylines. For example, points A, B, C give segments A-B and B-C. Pairs with a
     * null end or zero distance are skipped, and pairs more than 300 apart by DistanceUtil are
     * drawn grey instead of lineColor.
     */
    void drawTrack(List<LatLng> list) {
        List<LatLng> segment = new ArrayList<>();
        if (currentPoint != null) {
            locationData = locationBuilder.direction(bearing)
                    .latitude(currentPoint.latitude)
                    .longitude(currentPoint.longitude).build();
            baiduMap.setMyLocationData(locationData);
        }
        if (list != null) {
            // Bound of size() - 1 keeps i + 1 in range, so an empty or one-point list draws
            // nothing.
            for (int i = 0; i < list.size() - 1; i++) {
                segment.clear();
                final LatLng preLatLng = list.get(i);
                final LatLng endLatLng = list.get(i + 1);
                if (preLatLng == null || endLatLng == null) {
                    continue;
                }
                segment.add(preLatLng);
                segment.add(endLatLng);
                final double distance = DistanceUtil.getDistance(preLatLng, endLatLng);
                // Zero distance means a repeated point, which would give a line of no length.
                if (distance > 0) {
                    // 两点相距过远时用灰色线
                    if (distance > 300) {
                        // 线的颜色
                        polylineOptions
                                .width(lineWidth)
                                .color(
                                        getResources().getColor(R.color.bg_info_grey));
                    } else {
                        polylineOptions.width(lineWidth)
                                .color(lineColor);
                    }
                    polylineOptions.points(segment);
                    baiduMap.addOverlay(polylineOptions);
                }
            }
        }
    }

    /**
     * Switches to the running state. vibrate is true for the automatic start from onTriggered. In
     * that case, if the tracker is not recording, stored points are cleared and ServiceUpdateTask
     * is posted 1000 ms later. A manual start passes false and only resumes locating on the bound
     * service.
     */
    void toggleRun(final boolean vibrate) {
        running = true;
        if (vibrate) {
            if (!runTracker.isRecording()) {
                // 状态为非记录，需要重启定位，清除缓存
                CycRecordManager.getInstance().clearPoints();
                handler.postDelayed(new ServiceUpdateTask(this), 1000);
            }
        } else {
            if (locationService != null) {
                locationService.resumeLocating();
            }
        }
        startButton.setText("暂停");
        // foreLayout stays null until showStoppedState first calls initForeViews, so a start
        // before any stop skips hiding the panel.
        if (foreLayout != null) {
            foreLayout.setVisibility(View.GONE);
            foreLayout.startAnimation(outUpAnim);
            foreBottomLayout.setVisibility(View.GONE);
            foreBottomLayout.startAnimation(outDownAnim);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        // The lock icon appears only while the lock overlay is hidden.
        if (lockScreen.getVisibility() == View.GONE) {
            lockImage.setVisibility(View.VISIBLE);
        } else {
            lockImage.setVisibility(View.GONE);
        }
    }




    /**
     * Acts only while running. A segment from lastPoint to point is drawn only if the tracker
     * speed is positive and the map is open and not revealing. lastPoint still advances when
     * nothing is drawn, so points taken while the map was hidden are never joined later.
     */
    private void drawSegment(final LatLng point) {
        if (running) {

            Double speed = runTracker.getCurrentSpeed();
            if (speed != null && speed > 0 && mapLayout.getVisibility() == View.VISIBLE && !mapOpening) {
                trackPoints.add(lastPoint);
                trackPoints.add(point);
                // A tracker speed above 300 switches this segment to the grey colour.
                if (speed != null && runTracker.getCurrentSpeed() > 300) {
                    polylineOptions.width(lineWidth).color(
                            getResources().getColor(R.color.bg_info_grey));
                } else {
                    polylineOptions.width(lineWidth).color(lineColor);
                }
                polylineOptions.points(trackPoints);
                // 显示轨迹只在地图显示时候
                baiduMap.addOverlay(polylineOptions);
                trackPoints.clear();
            }
            lastPoint = point;
        }

    }

    /**
     * Pauses and then stops locating on the bound service, if the service is connected.
     */
    private void stopLocation() {
        if (locationService != null) {
            locationService.pauseLocating();
            locationService.stopLocating();
        }
    }

    /**
     * Builds a multipart form with the login token, user, role and interest ids, times, and
     * tracker statistics, and attaches the route file stored under routeTempDir with the record id
     * as its name. The form is posted through ImageUploader, and MainUploadCallback receives the
     * result.
     */
    final void uploadRecord() {
        RequestParams params = new RequestParams();
        File file = new File(StoragePaths.routeTempDir + runTracker.getRecordId());
        params.addBodyParameter("token", ColorfulApplication.getLoginToken());
        params.addBodyParameter("uid", String.valueOf(ColorfulApplication
                .getLoginUserId()));
        params.addBodyParameter("rid", String.valueOf(ColorfulApplication.getCurrentRole().getId()));
        params.addBodyParameter("iid", String.valueOf(ColorfulApplication.getCurrentRole().getInterestId()));
        params.addBodyParameter("begTime", String.valueOf(runTracker.getRecordId() / 1000 * 1000));
        params.addBodyParameter("endTime", String.valueOf(System.currentTimeMillis()));
        params.addBodyParameter("dur", String.valueOf(runTracker.getTotalTime()));
        params.addBodyParameter("distance", String.valueOf(runTracker.getTotalDistance()));
        params.addBodyParameter("averSpeed", String.valueOf(getAverageSpeed()));
        params.addBodyParameter("maxSpeed", String.valueOf(runTracker.getMaxSpeed()));
        // onFinished stores the fastest-kilometre time as the tracker's elapsed time, so after
        // that call this field carries that value.
        params.addBodyParameter("minTimeOneKm", String.valueOf(runTracker.getElapsedTime()));
        params.addBodyParameter("file", file);
        ImageUploader.upload("https://sport.example/ride/data/upload", params, new MainUploadCallback(this));
    }

    /**
     * Hands the record id to RunMapActivity under "keyId", then stops locating and closes this
     * screen.
     */
    final void openRunMap() {
        Intent intent = new Intent();
        intent.setClass(this, RunMapActivity.class);
        intent.putExtra("keyId", runTracker.getRecordId());
        startActivity(intent);
        stopLocation();
        finish();
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running. BIND_DEBUG_UNBIND keeps
     * unbind call stacks to help debug mismatched unbinds.
     */
    private void bindLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE
                | Context.BIND_DEBUG_UNBIND);
    }


    /**
     * Paired with the bind done in onCreate and called from onDestroy.
     */
    private void unbindLocationService() {
        unbindService(serviceConnection);
    }

    /**
     * Finds the run-screen views and routes their clicks to onClick. setBackground requires API
     * 16, as the annotation marks. The map views are set up last through initMap.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initViews() {
        lockImage = (ImageView) findViewById(R.id.lock_img);
        lockImage.setOnClickListener(this);
        lockScreen = (DrawLockScreen) findViewById(R.id.lock_screen);
        lockScreen.setListener(this);
        runTimeView = (TextView) findViewById(R.id.run_time);
        nowSpeedView = (TextView) findViewById(R.id.now_speed);
        distanceView = (TextView) findViewById(R.id.distance);
        startButton = (Button) findViewById(R.id.start_btn);
        bottomLayout = findViewById(R.id.buttom_layout);
        startButton.setTextColor(getResources().getColor(R.color.blue));

        int[] colors = {getResources().getColor(R.color.blue), getResources().getColor(R.color.blue_pressed)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        findViewById(R.id.view_date).setBackground(drawable);

        startButton.setOnClickListener(this);
        initMap();
        logView = (TextView) findViewById(R.id.print_log);
    }

    /**
     * Hides the map layer at start and enables the my-location layer in NORMAL mode with a
     * direction icon. The SDK's built-in ZoomControls are found by scanning the MapView's direct
     * children and hidden.
     */
    private void initMap() {
        gpsVisibleView = (ImageView) findViewById(R.id.gps_visible);
        gpsStatusView = (TextView) findViewById(R.id.gps_status_text);
        findViewById(R.id.current_position).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        mapLayout = findViewById(R.id.mapView_layout);
        gpsVisibleView.setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.mapView);
        mapLayout.setVisibility(View.GONE);
        baiduMap = mapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        baiduMap.setMyLocationEnabled(true);
        uiSettings
                .setOverlookingGesturesEnabled(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.sport_cycle_map_icon_direction);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmapDescriptor));
        int count = mapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        if (zoom != null)
            zoom.setVisibility(View.GONE);
        initMapListeners();
    }

    private void initMapListeners() {

    }



    /**
     * Built lazily on the first showStoppedState. Three of the slide animations are shortened to
     * 200 ms. The end button shows ringDrawable, handles touches through PressTouchListener, and
     * ringDrawable reports back to this activity through setListener(this).
     */
    private void initForeViews() {
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.top_in);
        topInAnim.setDuration(200);
        outUpAnim = AnimationUtils.loadAnimation(this, R.anim.out_up);
        outUpAnim.setDuration(200);
        inDownAnim = AnimationUtils.loadAnimation(this, R.anim.in_down);
        inDownAnim.setDuration(200);
        outDownAnim = AnimationUtils.loadAnimation(this, R.anim.out_down);
        ringDrawable = new ProgressDrawableBuilder()
                .setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.drawable_ring_size))
                .setBgColor(getResources().getColor(android.R.color.white))
                .setProgressColor(getResources().getColor(R.color.white))
                .setIndicatorColor(getResources().getColor(android.R.color.white)).build();
        ringDrawable.setListener(this);
        foreBottomLayout = findViewById(R.id.fore_buttom_layout);
        findViewById(R.id.fore_buttom_start).setOnClickListener(this);
        ImageView view = (ImageView) findViewById(R.id.fore_buttom_end);
        view.setImageDrawable(ringDrawable);
        view.setOnTouchListener(new PressTouchListener(this));
        foreLayout = findViewById(R.id.forecolor);
        foreNowSpeedView = (TextView) findViewById(R.id.fore_now_speed);
        foreRunTimeView = (TextView) findViewById(R.id.fore_run_time);
    }

    private void initVibrator() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Vibrates for 1000 ms.
     */
    final void vibrate() {
        vibrator.vibrate(1000);
    }

    /**
     * Switches to the stopped state. running becomes false, lastPoint is cleared, any pending
     * message with what 1 is removed from handler, and locating is paused. The foreground panel is
     * then shown with the current time and speed text copied onto it.
     */
    final void showStoppedState() {
        running = false;
        lastPoint = null;
        handler.removeMessages(1);
        if (locationService != null) {
            locationService.pauseLocating();
        }
        startButton.setText("开始");
        lockImage.setVisibility(View.GONE);
        if (foreBottomLayout == null) {
            initForeViews();
        }
        foreLayout.setVisibility(View.VISIBLE);
        foreRunTimeView.setText(runTimeView.getText());
        foreNowSpeedView.setText(nowSpeedView.getText());
        foreBottomLayout.setVisibility(View.VISIBLE);
        foreLayout.startAnimation(topInAnim);
        foreBottomLayout.startAnimation(inDownAnim);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Reads the tracker's newest point and hands it to updateLocation, then posts the statistics
     * refresh to the UI thread. Nothing happens before runTracker is set.
     */
    @Override
    public void onLocationUpdated() {
        if (runTracker != null) {
            LatLng latLng = runTracker.getCurrentPoint();
            if (latLng != null) {
                updateLocation(latLng);
            }
            runOnUiThread(new StatsUpdateTask(this));
        }
    }


    @Override
    public void onDistanceUpdated(double distance) {

    }


    /**
     * Posts a RefreshTask to the UI thread when the tracker pauses itself.
     */
    @Override
    public void onAutoPause() {

        runOnUiThread(new RefreshTask(this));
    }

    /**
     * Posts a ToggleTask to the UI thread when the tracker reports its distance threshold.
     */
    @Override
    public void onDistanceThreshold() {
        runOnUiThread(new ToggleTask(this));
    }

    @Override
    public void onTriggered() {
        // 自动开始逻辑
        toggleRun(true);
    }

    /**
     * Computes totalDistance * 1000 * 3.6 / totalTime. For example, a distance of 3 and a time of
     * 600 give 18. A distance of zero returns 0 without dividing.
     */
    public float getAverageSpeed() {
        return runTracker.getTotalDistance() > 0 ? (runTracker
                .getTotalDistance() * 1000 * 3.6f)
                / runTracker.getTotalTime() : 0f;
    }

    /**
     * A ride with tracker distance below 15 is discarded: locating stops, the history is deleted,
     * and the screen closes. A longer ride shows progress, deletes the history, stores the
     * fastest-kilometre time in the tracker, builds the record and saves it off the UI thread.
     */
    @Override
    public void onFinished() {
        if (runTracker.getTotalDistance() < 15) {
            stopLocation();
            CycHistoryInfoManager.getInstance().deleteAll();
            finish();
        } else {
            showProgress();
            CycHistoryInfoManager.getInstance().deleteAll();
            long fastestKilometerTime = CycRecordManager.getInstance().getFastestKilometerTime();
            runTracker.setElapsedTime(fastestKilometerTime);
            // Fields are the record id, user id as text, role id, distance, max speed, average
            // speed, total time, the current time as the end, a false flag, and the
            // fastest-kilometre time.
            runRecord = new CycRecordInfo(runTracker.getRecordId(), String.valueOf(ColorfulApplication.getLoginUserId()), ColorfulApplication.getCurrentRole().getId()
                    , runTracker.getTotalDistance(),
                    runTracker.getMaxSpeed(), getAverageSpeed(), runTracker.getTotalTime(), System.currentTimeMillis(), false, fastestKilometerTime);
            AppUtils.executeAsyncTask(saveTask = new SaveRecordTask(this), runRecord);
        }
    }


    /**
     * 长按解锁完成
     */
    @Override
    public void onTick() {
        // Runs when the long-press unlock completes and restores each control that the lock_img
        // click hid.
        lockScreen.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        lockImage.setVisibility(View.VISIBLE);
        gpsVisibleView.setVisibility(View.VISIBLE);
        gpsStatusView.setVisibility(View.VISIBLE);
    }


    /**
     * Overridden without calling super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
        if (lockScreen.getVisibility() == View.GONE) {
        }
    }


    /**
     * Runs the base handling first, then dispatches on the clicked view id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.start_btn) {
            if (running) {
                showStoppedState();
                // Once any distance is covered, a pause writes a null point with 0 to
                // CycRecordManager and a zero point to the tracker record.
                if (runTracker.getTotalDistance() > 0) {
                    CycRecordManager.getInstance().addPoint(null, 0);
                    runTracker.writeRecordPoint(0.0, 0.0, 0L);
                }
            } else {
                toggleRun(false);
            }
        } else if (v.getId() == R.id.gps_visible) {
            if (mapLayout.getVisibility() == View.GONE && !mapOpening) {
                mapLayout.setVisibility(View.VISIBLE);
                mapOpening = true;
                // The reveal grows from the top-left corner, from radius 0 to the screen height
                // minus 25 px, over 500 ms.
                int height = AppUtils.getDisplayMetrics(this).heightPixels - 25;
                SupportAnimator revealAnimator = ViewAnimationUtils.createCircularReveal(mapLayout, 0, 0, 0, height);
                revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                revealAnimator.setDuration(500);
                revealAnimator.start();
                revealAnimator.addListener(openListener);
            }
        } else if (v.getId() == R.id.cancel) {
            if (mapLayout.getVisibility() == View.VISIBLE && !mapClosing) {
                // Overlays are cleared before the closing reveal shrinks from the screen height to
                // 0.
                baiduMap.clear();
                mapClosing = true;
                int height = AppUtils.getDisplayMetrics(this).heightPixels - 25;
                SupportAnimator revealAnimator = ViewAnimationUtils.createCircularReveal(mapLayout, 0, 0, height, 0);
                revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                revealAnimator.setDuration(500);
                revealAnimator.start();
                revealAnimator.addListener(closeListener);
            }
        } else if (v.getId() == R.id.current_position) {
            // Recentres the map on the newest fix, but only when the map is open and a fix exists.
            if (mapLayout.getVisibility() == View.VISIBLE && currentPoint != null) {
                locationData = locationBuilder.latitude(currentPoint.latitude).longitude(currentPoint.longitude).build();
                baiduMap.setMyLocationData(locationData);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentPoint);
                baiduMap.animateMapStatus(u);
            }
        } else if (v.getId() == R.id.fore_buttom_start) {
            // The panel's start button only resumes; it does nothing while running.
            if (!running) {
                toggleRun(false);
            }
        } else if (v.getId() == R.id.lock_img) {
            // Shows the lock overlay and hides the start button, lock icon and GPS views until
            // onTick.
            if (lockScreen.getVisibility() == View.GONE) {
                lockScreen.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                lockImage.setVisibility(View.GONE);
                gpsVisibleView.setVisibility(View.GONE);
                gpsStatusView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The layout must be set before initViews looks up views. The service is bound afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(false);
        setContentView(R.layout.activity_main_run);
        initViews();
        bindLocationService();
        initVibrator();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels vibration, turns off the my-location layer, clears overlays, posts DestroyPlayerTask
     * on the map view 3000 ms later, and unbinds the service.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止震动

        vibrator.cancel();
        running = false;
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();

        mapView.postDelayed(new DestroyPlayerTask(this),3000

        );
        unbindLocationService();
    }

    /**
     * Closes the screen after the base navigation handling.
     */
    @Override
    public void onNavigationLeftClick() {
        super.onNavigationLeftClick();
        finish();
    }


}
