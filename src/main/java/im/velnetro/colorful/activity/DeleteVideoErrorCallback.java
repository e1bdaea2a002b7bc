/*
 * Error handler for a video delete request: it runs the base error handling first, then shows a
 * short toast saying the delete failed.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class DeleteVideoErrorCallback extends ErrorCallback {

	DeleteVideoErrorCallback(MyVideoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	final MyVideoActivity activity;
	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		Toast.makeText(activity, "删除视频失败", Toast.LENGTH_SHORT).show();
	}

}
