/*
 * Handles a failed unfollow request for ProfileFragment by running the base error handling and
 * then showing an operation-failed toast.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.widget.Toast;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;

class UnfollowErrorCallback extends ErrorCallback {
    final ProfileFragment fragment;

    UnfollowErrorCallback(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(com.android.volley.VolleyError error) {
        super.a(error);
        // The toast is skipped when the network is down or the fragment is detached and
        // getActivity() is null.
        if (NetworkDetectorReceiver.isNetworkAvailable() && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
