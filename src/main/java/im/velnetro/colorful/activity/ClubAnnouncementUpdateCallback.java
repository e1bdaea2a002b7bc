package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.velnetro.api.response.ClubsUpdateAnnouncementResponse;

import im.velnetro.colorful.network.ResponseCallback;

/**
 * 俱乐部公告更新回调
 */
class ClubAnnouncementUpdateCallback extends ResponseCallback<ClubsUpdateAnnouncementResponse> {

    final WriteClubAnnouncementActivity activity;
    final String content, imageUrl, localPath;

    ClubAnnouncementUpdateCallback(WriteClubAnnouncementActivity activity, Context context, String content, String imageUrl, String localPath) {
        super(context);
        this.activity = activity;
        this.content = content;
        this.imageUrl = imageUrl;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(ClubsUpdateAnnouncementResponse result) {
        super.onSuccess(result);
        if (result.isSuccess()) {
            Toast.makeText(activity, "公告已发布", Toast.LENGTH_SHORT).show();
            // The result goes back on the activity's own launch intent, carrying the content and
            // the image path.
            Intent intent = activity.getIntent();
            intent.putExtra("content", this.content);
            // An empty imageUrl means no picture was published, so the caller gets an empty path
            // instead of the local file.
            if (TextUtils.isEmpty(imageUrl)) {
                intent.putExtra("path", "");
            } else {
                intent.putExtra("path", this.localPath);
            }
            // Reached only on success. A failed response leaves the screen open with no result
            // set.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
