/*
 * A lazily created process-wide singleton that maps long message ids to ProgressListeners and, in
 * a public map, to xUtils HttpHandlers. getInstance is synchronized, so concurrent first calls
 * still create one instance.
 */
package im.velnetro.colorful.util;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
	private static ListenerRegistry instance;

	private Map<Long, ProgressListener> listeners = new HashMap<Long, ProgressListener>();

	public Map<Long, com.lidroid.xutils.http.HttpHandler> pendingCallbacks = new HashMap<Long, com.lidroid.xutils.http.HttpHandler>();

	private ListenerRegistry() {
	}

	public static synchronized ListenerRegistry getInstance() {
		if (instance == null) {
			instance = new ListenerRegistry();
		}
		return instance;
	}

	/**
	 * Returns null for an id with no listener; putListener replaces any listener already under
	 * that id.
	 */
	public ProgressListener getListener(long msgId) {
		return listeners.get(msgId);
	}

	public void putListener(long msgId, ProgressListener listener) {
		listeners.put(msgId, listener);
	}

	public void removeListener(long msgId) {
		listeners.remove(msgId);
	}

}
