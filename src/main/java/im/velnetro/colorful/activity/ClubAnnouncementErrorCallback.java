package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

/**
 * 网络异常
 */
class ClubAnnouncementErrorCallback extends ErrorCallback {

    final WriteClubAnnouncementActivity activity;

    ClubAnnouncementErrorCallback(WriteClubAnnouncementActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        // Base error handling runs first. The toast then asks the user to publish again; nothing
        // is retried automatically.
        super.onError(error);
        Toast.makeText(activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
    }
}
