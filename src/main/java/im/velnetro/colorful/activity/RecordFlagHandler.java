/*
 * Handler callback for the camera screen that sets canStart on any message and returns false, so
 * the Handler's own handleMessage still runs.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class RecordFlagHandler implements Handler.Callback {
    
    RecordFlagHandler(VideoCameraActivity host) {
		super();
		activity = host;
	}

    @Override
    public boolean handleMessage(Message msg) {
		activity.canStart = true;
		return false;
	}

	final VideoCameraActivity activity;
}
