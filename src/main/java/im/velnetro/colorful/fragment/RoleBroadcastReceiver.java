/*
 * Broadcast receiver that decodes a UserRole from the intent's obj extra as JSON and asks the
 * side-menu fragment to change to it, with false as the second argument.
 */
package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.util.JsonUtils;

public class RoleBroadcastReceiver extends BroadcastReceiver {

    final SlidingMenuLeftFragment fragment;

    public RoleBroadcastReceiver(SlidingMenuLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UserRole role = JsonUtils.fromJson(intent.getStringExtra("obj"), UserRole.class);
        fragment.changeRole(role, false);
    }
}
