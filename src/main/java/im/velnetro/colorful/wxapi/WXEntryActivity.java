package im.velnetro.colorful.wxapi;

import android.app.Activity;
import android.os.Bundle;

import im.velnetro.colorful.callback.ActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信分享完成后回到的页面：通知等待分享结果的页面，然后关闭
 */
public class WXEntryActivity extends Activity {
	/** 正在分享的内容类型、目标ID和渠道 */
	public static String shareType;
	public static String shareTargetId;
	public static String shareChannel;

	private static final List<ActionListener> listeners = new ArrayList<ActionListener>();

	public static void registerListener(ActionListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void unregisterListener(ActionListener listener) {
		listeners.remove(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (ActionListener listener : new ArrayList<ActionListener>(listeners)) {
			listener.onAction();
		}
		finish();
	}
}
