/*
 * Started service that runs background uploads and manages one shared upload notification with id
 * 111. onCreate stores the service in the static context and registers a LogoutReceiver for
 * "login_out", which onDestroy unregisters. Each start command calls
 * UploadManager.startInBackground and returns START_STICKY. The static notification helpers use
 * that static context, so they require onCreate to have run first. Binding is not supported.
 */
package im.velnetro.colorful.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.upload.UploadManager;

import java.util.List;

public class UploadService extends Service {

    /**
     * Set in onCreate and read by every static notification helper; it is null until the service
     * has been created.
     */
    public static Context context;

    private static boolean isRunning = false;

    private BroadcastReceiver logoutReceiver;

    /**
     * Created once and then reused, so progress updates change the same builder;
     * cancelNotification does not clear it.
     */
    private static NotificationCompat.Builder progressBuilder;

    public static NotificationCompat.Builder getProgressBuilder() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first call posts an initial ongoing progress notification at 0 of 100; later
        // calls just return the cached builder without posting.
        if (progressBuilder == null) {
            progressBuilder = new NotificationCompat.Builder(context);
            progressBuilder.setSmallIcon(R.drawable.icon_notify);
            progressBuilder.setContentTitle("文件上传");
            progressBuilder.setOngoing(true);
            progressBuilder.setProgress(100, 0, false);
            // Id 111 is shared with showNotification and cancelNotification, so each of them
            // replaces or removes this same notification.
            manager.notify(111, progressBuilder.build());
        }
        return progressBuilder;
    }

    public static Notification notification;

    public static void showNotification(Notification notify) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Kept until cancelNotification sets it back to null.
        notification = notify;
        manager.notify(111, notification);
    }

    public static void start(Context context) {
        ActivityManager myManager = (ActivityManager)ColorfulApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        // Reset before each scan so the result follows the current running-service list; the loop
        // stops at the first match.
        isRunning = false;
        for (int i = 0 ; i < runningService.size() ; i++) {
            if ("im.velnetro.colorful.service.UploadService".equals(runningService.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        if (!isRunning) {
            Intent intent = new Intent(context, UploadService.class);
            context.startService(intent);
        }
    }

    public static void cancelNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(111);
        notification = null;
    }

    public static boolean isAppInBackground() {
        ActivityManager activityManager = (ActivityManager) ColorfulApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = activityManager.getRunningTasks(1);
        // Only the top task is checked: the result is true when that task belongs to another
        // package, and false when the list is empty or this app is on top.
        return !rti.isEmpty() && !rti.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        logoutReceiver = new LogoutReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_out");
        // Registered on this service's context, so it must be unregistered in onDestroy.
        registerReceiver(logoutReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
            // Cleared after unregistering so the null check never unregisters the receiver twice.
            logoutReceiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command, including a sticky restart, asks UploadManager to start; the intent
        // is not read.
        UploadManager.getInstance().startInBackground();
        return START_STICKY;
    }
}
