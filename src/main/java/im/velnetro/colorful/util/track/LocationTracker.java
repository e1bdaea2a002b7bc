/*
 * Tracks a ride from location fixes. Construction restores the latest saved ride when its route
 * file exists, then starts location updates through LocationManager and a Baidu LocationClient
 * polling every second. LocationReceiver stores each fix with updateLocation and wakes run(), a
 * blocking loop that measures the step from lastPoint and passes it to onDistanceChanged. That
 * method updates distance and speeds, appends points to CycRecordManager and the route file, and
 * triggers auto-pause. setRecording starts or stops a TrackTimer that counts totalTime and saves
 * history, and stop() ends the loop and the location updates.
 */
package im.velnetro.colorful.util.track;

import android.content.Context;
import android.location.Criteria;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.CycHistoryInfo;
import im.velnetro.colorful.db.manager.CycHistoryInfoManager;
import im.velnetro.colorful.db.manager.CycRecordManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LocationTracker implements Runnable {

    /**
     * Receives message 4353 on state changes and from setHandler, and message 4354 on each timer
     * tick.
     */
    Handler handler;

    LocationManager locationManager;

    LocationClient locationClient;

    long totalTime;

    /**
     * Distance summed by LocationReceiver while auto-paused; cleared by setRecording and reset.
     */
    double pendingDistance;

    boolean autoPaused;

    LatLng currentPoint;

    LatLng lastPoint;

    /**
     * Time in ms of the newest fix; updateLocation shifts the old value into previousTime.
     */
    long currentTime;

    private String bestProvider;

    private long elapsedTime;

    private CycHistoryInfo history = new CycHistoryInfo();

    private long recordId = -1;

    /**
     * Milliseconds gathered since the last written point. It grows by timeDelta on each run() pass
     * and is cleared when movement is written or auto-pause triggers.
     */
    private long segmentTime;

    /**
     * Metres, kept to two decimals by round().
     */
    private float totalDistance;

    private float smoothedSpeed;

    /**
     * Holds the rounded length of the latest step, not a rate; smoothedSpeed carries the km/h
     * figure.
     */
    private Double currentSpeed;

    private long timeDelta;

    private float maxSpeed;

    private long previousTime;

    private boolean needResumeLocation;

    private boolean stopped;

    /**
     * Static, so the first three GPS fixes are skipped once for all instances, and reset() does
     * not restore it.
     */
    private static long initialSkips = 3;

    private final int intervalMillis = 1000;

    public LocationReceiver locationReceiver = new LocationReceiver(this);

    public TrackListener listener;

    private ScheduledExecutorService scheduler;

    boolean recording;

    public TrackState state = TrackState.UNINIT;

    /**
     * Monitor that run() waits on; LocationReceiver and stop() notify it.
     */
    Object lock = new Object();

    int locType;

    int lastLocType;

    GpsStatus.Listener gpsListener = new GpsStatusListener(this);

    private static float round(float value) {
        float result = 0;
        try {
            // Locale.US keeps a dot as the decimal mark so parsing succeeds, and Float.valueOf
            // trims the trailing %n line separator. Example: 3.14159 gives 3.14; any failure gives
            // 0.
            result = Float.valueOf(String.format(Locale.US, "%.2f%n", value));
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    private void onDistanceChanged(double distance) {
        currentSpeed = distance == 0 ? 0.0 : (double) round((float) distance);
        // distance is the step in metres from lastPoint. Each pass adds the latest gap between
        // fixes, so a pass without a new fix adds the same gap again.
        segmentTime += timeDelta;
        if (currentSpeed > 0) {
            // Metres over milliseconds times 1000 gives m/s, and times 3.6 gives km/h; this is
            // averaged with the previous value. Example: 5 m over 1000 ms is 18 km/h, and with a
            // previous 10 the result is 14.
            smoothedSpeed = (smoothedSpeed + (float) ((distance * 1000) * 3.6 / (segmentTime))) / 2;
            if (smoothedSpeed < 0) {
                smoothedSpeed = 0;
            }
            if (smoothedSpeed > maxSpeed) {
                // A new peak of 100 or more is not kept; the speed is set back to the current
                // maximum.
                if (smoothedSpeed < 100) {
                    maxSpeed = smoothedSpeed;
                } else {
                    smoothedSpeed = maxSpeed;
                }
            }
            // Before the first counted movement, the starting point is written with time 0, so the
            // route includes the point moved away from.
            if (totalDistance == 0) {
                CycRecordManager.getInstance().addPoint(lastPoint, 0);
                LatLng temp = CoordinateUtil.convertCoordinate(lastPoint
                    .latitude, lastPoint.longitude);
                writeRecordPoint(temp.latitude, temp.longitude, 0);
            }
            totalDistance = round((float) (totalDistance + currentSpeed));
            // Points go to CycRecordManager as received and to the route file after
            // convertCoordinate.
            CycRecordManager.getInstance().addPoint(currentPoint, segmentTime);
            LatLng temp = CoordinateUtil.convertCoordinate(currentPoint
                .latitude, currentPoint.longitude);
            writeRecordPoint(temp.latitude, temp.longitude, segmentTime);
            segmentTime = 0;
        } else {
            // Standing still for over 15 s zeroes the speed. Standing still for over 20 s, after
            // more than 5 m in total and with a VALID GPS state, pauses recording automatically.
            if (segmentTime > 15 * 1000) {
                smoothedSpeed = 0;
            }
            if (totalDistance > 5 && segmentTime > 20 * 1000) {
                if (state == TrackState.VALID) {
                    recording = false;
                    autoPaused = true;
                    if (listener != null) {
                        listener.onAutoPause();
                    }
                }
                segmentTime = 0;
                smoothedSpeed = 0;
            }
        }
    }

    boolean isValidLocation(BDLocation location) {
        // Rejects (0,0) and any point with latitude or longitude at or below 1 degree.
        return location.getLatitude() > 1 && location.getLongitude() > 1;
    }

    private void startTimer() {
        // Shutting down any previous scheduler first keeps a single timer; the first tick runs at
        // once.
        stopTimer();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new TrackTimer(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    final void saveHistory() {
        history.setRecordId(recordId);
        history.setRid(ColorfulApplication.getCurrentRole().getId());
        history.setTDist(totalDistance);
        history.setMaxSpeed(maxSpeed);
        history.setAveSpeed(0);
        history.setTTime(totalTime);
        history.setEndTime(0);
        history.setUpLoad(false);
        CycHistoryInfoManager.getInstance().insert(history);
    }

    private void stopTimer() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    private void initGpsManager() {
        //获取系统的位置信息服务
        locationManager = (LocationManager) ColorfulApplication.getAppContext()
            .getSystemService(Context.LOCATION_SERVICE);
        bestProvider = locationManager.getBestProvider(createCriteria(), true);
        //注册监听gps状态改变事件（GpsStatus 在 Android 12 起对本应用的 targetSdk 不再可用）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            locationManager.addGpsStatusListener(gpsListener);
        }
        state = TrackState.RUNING;
        startLocationClient();
    }

    /**
     * 启动百度地图客户端
     */
    private void startLocationClient() {
        locationClient = new LocationClient(ColorfulApplication.getAppContext());
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置GPS优先
        option.setPriority(1);
        //使用gps
        option.setOpenGps(true);
        //设置返回的定位结果坐标系为bd09ll
        option.setCoorType("bd09ll");
        //设置连续定位请求的间隔
        option.setScanSpan(intervalMillis);
        locationClient.setLocOption(option);
        //调用百度地图客户端位置服务
        locationClient.start();
        locationClient.requestLocation();
    }

    private Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public LocationTracker() {
        // Restores totals only when the latest history row still has its route file. The file's
        // points are loaded and a 0,0,0 line is appended to it.
        CycHistoryInfo history = CycHistoryInfoManager.getInstance().loadLatest();
        if (history != null) {
            long recordId = history.getRecordId();
            File file = new File(StoragePaths.routeTempDir + recordId);
            if (file != null && file.exists()) {
                CycRecordManager.getInstance().loadPointsFromFile(file);
                this.recordId = history.getRecordId();
                this.maxSpeed = history.getMaxSpeed();
                this.totalDistance = history.getTDist();
                this.totalTime = history.getTTime();
                writeRecordPoint(0, 0, 0);
                if (listener != null) {
                    listener.onLocationUpdated();
                }
            }
        }
        // Runs in every case, so constructing a tracker starts location updates that need stop()
        // to end.
        initGpsManager();
    }

    public void writeRecordPoint(double lat, double lon, long segmentTime) {
        File tempDir = new File(StoragePaths.routeTempDir);
        if (tempDir != null && !tempDir.exists()) {
            tempDir.mkdirs();
        }
        try {
            RandomAccessFile raf = new RandomAccessFile(StoragePaths
                .routeTempDir + recordId, "rw");
            long filePointer = raf.length();
            raf.seek(filePointer);
            // Appends one lat,lon,time line per call, with a newline before every line but the
            // first, so the file has no trailing newline.
            raf.writeBytes(String.format(filePointer == 0 ? "%f,%f,%d" : "\n%f,%f,%d", lat, lon, segmentTime));
            raf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
        if (handler != null) {
            // Posted at once, so the new handler gets one update without waiting for a state
            // change.
            handler.sendEmptyMessage(4353);
        }
    }

    public synchronized void updateLocation(LatLng location) {
        this.currentPoint = location;
        previousTime = currentTime;
        currentTime = System.currentTimeMillis();
    }

    public void setListener(TrackListener listener) {
        this.listener = listener;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        if (recording) {
            autoPaused = false;
            segmentTime = 0;
            startTimer();
            // After setRecordId, the next start writes the last known point with the latest gap as
            // the new record's opening line, once.
            if (lastPoint != null && needResumeLocation) {
                needResumeLocation = false;
                LatLng temp = CoordinateUtil.convertCoordinate(lastPoint.latitude, lastPoint.longitude);
                writeRecordPoint(temp.latitude, temp.longitude, timeDelta);
            }
        } else {
            stopTimer();
        }
        pendingDistance = 0;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
        needResumeLocation = true;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public boolean isRecording() {
        return recording;
    }

    public long getRecordId() {
        return recordId;
    }

    /**
     * Clears totals and recordId but leaves the points, segmentTime, the recording flag and the
     * timer as they are.
     */
    public void reset() {
        currentSpeed = 0D;
        smoothedSpeed = 0;
        timeDelta = 0;
        totalDistance = 0;
        maxSpeed = 0;
        autoPaused = false;
        pendingDistance = 0;
        totalTime = 0;
        recordId = -1;
    }

    public float getSmoothedSpeed() {
        return smoothedSpeed;
    }

    public synchronized LatLng getCurrentPoint() {
        return currentPoint;
    }

    public Double getCurrentSpeed() {
        return currentSpeed;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (locationManager != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            locationManager.removeGpsStatusListener(gpsListener);
        }
        stopped = true;
        // Wakes run() so it sees stopped and exits; stopping the timer is left to
        // setRecording(false).
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while (!stopped) {
            synchronized (lock) {
                try {
                    // With recording on and under 20 s without movement, it wakes every second
                    // even without a fix. Otherwise it sleeps until a fix arrives while recording,
                    // or until stop().
                    if (recording && segmentTime < 20 * 1000) {
                        lock.wait(intervalMillis);
                    } else {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (currentPoint != null) {
                if (previousTime > 0) {
                    timeDelta = currentTime - previousTime;
                }
                // 61 is the GPS fix type; the first three such fixes only set lastPoint, so no
                // distance is counted from them.
                if (locType == 61 && initialSkips > 0) {
                    initialSkips--;
                    lastPoint = currentPoint;
                    continue;
                }
                if (lastPoint != null) {
                    onDistanceChanged(DistanceUtil.getDistance(currentPoint, lastPoint));
                }
                lastPoint = currentPoint;
                if (listener != null) {
                    listener.onLocationUpdated();
                }
            }
        }
    }
}
