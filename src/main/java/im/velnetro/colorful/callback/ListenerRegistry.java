/*
 * Process-wide MessageSyncListener registry, created lazily on first use. Listeners are kept in an
 * ArrayList without duplicates. getListeners returns that live list, so callers read and change
 * the same storage.
 */
package im.velnetro.colorful.callback;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
	
    private static ListenerRegistry instance;
    
    
	// 监听器集合
    private List<MessageSyncListener> listeners = new ArrayList<MessageSyncListener>();
    
    
    private ListenerRegistry(){
    	
    }
    
    public static ListenerRegistry getInstance() {
    	// The instance is created on the first call. The null check is not synchronized.
    	if (null == instance) {
    		instance = new ListenerRegistry();
    	}
    	return instance;
    }
    
    
    public List<MessageSyncListener> getListeners() {
    	return listeners;
    }
    
    public void addListener(MessageSyncListener listener) {
		// Listeners that are equal by equals are not added again, so the list holds one entry per
		// listener.
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(MessageSyncListener listener) {
		// Removing a listener that is not present does nothing.
		if(listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}
    
    
}
