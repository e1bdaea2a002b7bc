package im.velnetro.colorful.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 监听 Home 键：start() 后收到系统关闭对话框的广播（ACTION_CLOSE_SYSTEM_DIALOGS），
 * 原因是 "homekey" 时通知监听者；stop() 注销广播。
 */
public class NetworkWatcher {

    /** Home 键监听者 */
    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private static final String EXTRA_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null && REASON_HOME_KEY.equals(intent.getStringExtra(EXTRA_REASON))) {
                listener.onHomePressed();
            }
        }
    };
    private OnHomePressedListener listener;

    public NetworkWatcher(Context context) {
        this.context = context;
    }

    public void setListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 14 起动态注册须声明是否接收其他应用的广播；系统广播不受影响
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void stop() {
        context.unregisterReceiver(receiver);
    }
}
