/*
 * Forwards connectivity changes to the scanner. When connected it shows the scanner and resumes
 * decoding; when disconnected it shows the network hint and pauses. The connection type is
 * ignored.
 */
package im.velnetro.colorful.barcode;

import im.velnetro.colorful.net.NetworkListener;

class NetworkStateListener implements NetworkListener {

    final BarcodeCaptureActivity activity;
    NetworkStateListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean connected, int type) {
        if(connected) {
            activity.showScanner();
        } else {
            activity.showNetworkHint();
        }
    }
}
