/*
 * Broadcast receiver that only sets needsRefresh on the side-menu fragment; it does no further
 * work and leaves the fragment to act on the flag.
 */
package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshBroadcastReceiver extends BroadcastReceiver {

    final SlidingMenuLeftFragment fragment;

    public RefreshBroadcastReceiver(SlidingMenuLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.needsRefresh = true;
    }
}
