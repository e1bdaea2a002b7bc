/*
 * Click handler whose onClick does nothing, for places that need a listener but no action.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final HLSRecorderActivity activity;

    NoOpClickListener(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
