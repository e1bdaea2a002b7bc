/*
 * JsCallback for the web screen whose respond method drops the reply data and does nothing.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.webview.JsCallback;

class EmptyJsCallback implements JsCallback {
    EmptyJsCallback(WebActivity host) {
		super();
		activity=host;
	}

    @Override
	public void respond(String data) {
		// Ignore
	}

	final WebActivity activity;
}
