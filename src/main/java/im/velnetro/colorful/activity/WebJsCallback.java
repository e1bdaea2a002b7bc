/*
 * Action listener that reports success on the callback ShareBridgeHandler saved; if a newer share
 * has replaced it, the newer one is answered.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.callback.ActionListener;

class WebJsCallback implements ActionListener {
    
    WebJsCallback(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onAction() {
		activity.respondSuccess(activity.shareCallback);
	}

	final WebActivity activity;
}
