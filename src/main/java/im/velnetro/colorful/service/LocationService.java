/*
 * Android service that owns a LocationTracker running on its own maximum-priority thread and
 * exposes it to bound clients through a LocationBinder. onCreate builds the tracker and starts the
 * thread; onDestroy stops the tracker and interrupts the thread. Bound callers drive recording:
 * startLocating puts the service in the foreground and turns recording on, pause and resume toggle
 * it, and stopLocating resets the tracker and leaves the foreground. The static start helper sends
 * a start intent only when its scan of running services finds no match, and stop sends a stop
 * intent.
 */
package im.velnetro.colorful.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import im.velnetro.colorful.activity.runing.MainRunActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.track.LocationTracker;

import java.util.List;

public class LocationService extends Service {
	private NotificationManager notificationManager;
	/**
	 * Static and only ever set to true, so once a scan matches, later calls to start send no
	 * intent for the rest of the process.
	 */
	private static boolean isServiceRunning = false;

	public static void start(Context context) {
		ActivityManager myManager = (ActivityManager)ColorfulApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0 ; i < runningService.size() ; i++) {
            if ("im.velnetro.colorful.service.LoactionService".equals(runningService.get(i).service.getClassName())) {
            	isServiceRunning = true;
            }
        }

        if (!isServiceRunning) {
    		Intent lbsIntent = new Intent(context, LocationService.class);
    		lbsIntent.setAction("com.velnetro.location");
    		context.startService(lbsIntent);
        }
	}

	public static void stop(Context context) {
		Intent lbsIntent = new Intent(context, LocationService.class);
		lbsIntent.setAction("com.velnetro.location");
		context.stopService(lbsIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed. The intent and
		// flags are not read.
		return START_STICKY;
	}

	private void showForegroundNotification() {
        CharSequence text = getText(R.string.app_name);

        Intent appStartIntent = new Intent(this, MainRunActivity.class);
        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_UPDATE_CURRENT reuses request code 0, so each call refreshes the same pending
        // intent's extras instead of adding a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,appStartIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(text)
                .setContentText(getText(R.string.lbs_notification))
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setTicker(getText(R.string.lbs_notification));

        Notification notification = builder.getNotification();
        // FLAG_NO_CLEAR and FLAG_ONGOING_EVENT keep the user from dismissing the notification
        // while tracking runs.
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        notification.defaults = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        // The string resource id doubles as the notification id; startForeground needs a nonzero
        // id, and resource ids are nonzero.
        startForeground(R.string.cycling ,notification);
	}

	public void startLocating() {
		showForegroundNotification();
		if (locationTask != null) {
			// A new record id is assigned only when none is positive, so starting again on an
			// existing record keeps its id.
			if (locationTask.getRecordId() <= 0) {
				// Current time truncated to whole seconds but kept in milliseconds: 123456789
				// becomes 123456000.
				locationTask.setRecordId(System.currentTimeMillis() / 1000 * 1000);
			}
			locationTask.setRecording(true);
		}
	}

    public void setHandler(Handler handler) {
        // Requires onCreate to have run, since locationTask is created there.
        locationTask.setHandler(handler);
    }

	public void resumeLocating() {
		if (locationTask != null) {
			locationTask.setRecording(true);
		}
	}

	public LocationTracker getLocationTask() {
		return locationTask;
	}

	public void pauseLocating() {
		if (locationTask != null) {
			locationTask.setRecording(false);
		}
	}

	public void stopLocating() {
		if (locationTask != null) {
			locationTask.reset();
		}
        // Passing true also removes the foreground notification posted by startLocating.
        stopForeground(true);
	}

	/* location service 相关 */
    private LocationTracker locationTask;
    private Thread locationThread;
	/**
	 * Built once with this service, so every bind gets the same binder.
	 */
	private final IBinder binder = new LocationBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		locationTask = new LocationTracker();
		// The thread starts at creation, before any client calls startLocating; recording is
		// switched on later through setRecording.
		locationThread = new Thread(locationTask);
        locationThread.setPriority(Thread.MAX_PRIORITY);
		locationThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (locationTask != null) {
			// The tracker is stopped before its thread is interrupted.
			locationTask.stop();
		}
		if (locationThread != null) {
			locationThread.interrupt();
		}
	}
}
