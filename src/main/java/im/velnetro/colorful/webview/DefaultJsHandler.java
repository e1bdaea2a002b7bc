package im.velnetro.colorful.webview;

import im.velnetro.colorful.util.LogUtil;

/**
 * 页面调用了没有注册的名字时的处理: 只记下日志.
 */
public class DefaultJsHandler implements JsBridgeHandler {

	@Override
	public void handle(String data, JsCallback callback) {
		LogUtil.log("DefaultJsHandler", data);
	}
}
