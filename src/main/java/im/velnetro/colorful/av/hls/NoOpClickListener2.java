/*
 * Click listener whose onClick does nothing, so a view it is set on swallows clicks.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final HLSRecorderActivity activity;

    NoOpClickListener2(final HLSRecorderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
    }
}
