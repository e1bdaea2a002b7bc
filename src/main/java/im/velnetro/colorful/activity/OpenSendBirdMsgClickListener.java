/*
 * Click handler that opens the send-bird-message screen for a result with request code 100, so its
 * outcome returns to the nearby-birds screen.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

class OpenSendBirdMsgClickListener implements View.OnClickListener {

    OpenSendBirdMsgClickListener(NearbyMsgbirdsActivity activity) {
        this.activity = activity;
    }

    final NearbyMsgbirdsActivity activity;

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SendBirdMsgActivity.class), 100);
    }
}
