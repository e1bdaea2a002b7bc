/*
 * Broadcast receiver that removes the fragment's header view via removeHeaderView2. It does so
 * only for the matching read action and only when the fragment's feed type is 0; other actions and
 * types are ignored.
 */
package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReadBroadcastReceiver extends BroadcastReceiver {

    final InterestingCirclesFragment owner;

    public ReadBroadcastReceiver(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("im.velnetro.colorful.InterestingCirclesFragment.read")&&owner.feedType == 0){
            owner.removeHeaderView2();
        }
    }
}
