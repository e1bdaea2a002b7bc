/*
 * Error callback for app-log upload tasks; it only passes the context on.
 */
package im.velnetro.colorful.util;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

final class AppLogErrorCallback extends ErrorCallback {

	AppLogErrorCallback(Context context) {
		super(context);
	}
	
}
