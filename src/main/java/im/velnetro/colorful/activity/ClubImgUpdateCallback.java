/*
 * Handles the server reply to changing a club's image on EditClubInfoActivity. On success it loads
 * the local image file into the club icon view, records the remote URL on the club and saves the
 * club. On failure it shows a toast and logs the server message and error code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.response.ClubsUpdateImgResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.io.File;

class ClubImgUpdateCallback extends ResponseCallback<ClubsUpdateImgResponse> {
    final EditClubInfoActivity activity;
    final String imagePath;
    final String imageUrl;

    /**
     * imagePath is the local file that is displayed; imageUrl is the remote address stored on the
     * club.
     */
    ClubImgUpdateCallback(EditClubInfoActivity activity, Context context, String imagePath, String imageUrl) {
        super(context);
        this.activity = activity;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(ClubsUpdateImgResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            // Loads from the local file rather than the URL, so the icon changes without a
            // download. The mask180 drawable is applied over the center-cropped image.
            Glide.with(activity).load(new File(imagePath)).placeholder(R.drawable.default_club_icon).centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask180)}).into(activity.iconView);
            activity.club.setImgPath(imageUrl);
            activity.saveClub();
        } else {
            AppUtils.showToastSafe(activity.getApplicationContext(), "修改头像失败");
            LogUtil.log(getClass().getSimpleName(), "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
