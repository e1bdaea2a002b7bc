package im.velnetro.colorful.webview;

/**
 * 页面按名字调用的原生处理者, 用 {@link MyBridegeWebView#registerHandler} 注册.
 * 桥调用 handle(data, callback); 各实现以 handle / onJsMessage / onMessage 之一接收,
 * 未覆写的名字依次转交给下一个.
 */
public interface JsBridgeHandler {

	default void handle(String data, JsCallback callback) {
		onJsMessage(data, callback);
	}

	default void onJsMessage(String data, JsCallback callback) {
		onMessage(data, callback);
	}

	default void onMessage(String data, JsCallback callback) {
	}
}
