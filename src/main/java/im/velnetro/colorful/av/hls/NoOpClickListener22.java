/*
 * Same as NoOpClickListener2: an empty onClick, so clicks on the view it is attached to have no
 * effect.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

class NoOpClickListener22 implements View.OnClickListener {
    final HLSRecorderActivity activity;

    NoOpClickListener22(final HLSRecorderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
    }
}
