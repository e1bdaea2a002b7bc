/*
 * Response callback for app-log upload tasks that only passes the context on to ResponseCallback.
 */
package im.velnetro.colorful.util;

import android.content.Context;

import com.velnetro.api.response.AppLogResponse;

import im.velnetro.colorful.network.ResponseCallback;

final class AppLogCallback extends ResponseCallback<AppLogResponse> {

	AppLogCallback(Context context) {
		super(context);

	}

}
