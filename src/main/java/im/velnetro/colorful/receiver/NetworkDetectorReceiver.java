package im.velnetro.colorful.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.net.NetworkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播：通知注册的监听器
 */
public class NetworkDetectorReceiver extends BroadcastReceiver {
    private static final List<NetworkListener> listeners = new ArrayList<NetworkListener>();

    public static synchronized void register(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(NetworkListener listener) {
        listeners.remove(listener);
    }

    public static boolean isNetworkAvailable() {
        return AppConfig.isNetworkConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean connected = AppConfig.isNetworkConnected();
            int type = AppConfig.getNetworkType();
            List<NetworkListener> copy;
            synchronized (NetworkDetectorReceiver.class) {
                copy = new ArrayList<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                listener.onNetworkChanged(connected, type);
            }
        }
    }
}
