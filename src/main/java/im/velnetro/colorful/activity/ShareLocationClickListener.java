/*
 * Dialog button handler that dismisses the dialog and sends a video feed. It uses the belong id,
 * club flag, latitude, longitude and source captured at construction, plus the fixed platform
 * string "android".
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ShareLocationClickListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    final TextButtonsDialog dialog;

    final Long belongId;

    final boolean isBelongClub;

    final float lat;

    final float lng;

    final String source;

    ShareLocationClickListener(CirclePublishActivity activity, TextButtonsDialog dialog,
                               Long belongId, boolean isBelongClub, float lat, float lng,
                               String source) {
        this.activity = activity;
        this.dialog = dialog;
        this.belongId = belongId;
        this.isBelongClub = isBelongClub;
        this.lat = lat;
        this.lng = lng;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // isClubPublish is read from the activity at click time, unlike the other arguments, which
        // were fixed when the listener was built.
        activity.sendVideoFeed("android", belongId, isBelongClub, lat, lng, activity.isClubPublish,
                source);
    }
}
