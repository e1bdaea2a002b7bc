package im.velnetro.colorful.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带JS桥的WebView.
 * <p>
 * 页面调用原生: JsBridge.send(handlerName, data, callbackId), 交给按名字注册的 {@link JsBridgeHandler}
 * (没有注册的名字交给默认处理者); 处理者通过 {@link JsCallback} 回答, 页面收到
 * onJsBridgeResponse(callbackId, data).
 * <p>
 * 原生调用页面: {@link #callHandler} 调用页面的 onJsBridgeCall(handlerName, data, callbackId),
 * 页面用 JsBridge.response(callbackId, data) 回答.
 */
public class MyBridegeWebView extends WebView {

	/** 注入页面的对象名 */
	static final String BRIDGE_NAME = "JsBridge";

	/** 页面里接收原生回答的函数 */
	static final String JS_RESPONSE_FUNCTION = "onJsBridgeResponse";

	/** 页面里接收原生调用的函数 */
	static final String JS_CALL_FUNCTION = "onJsBridgeCall";

	final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final Map<String, JsBridgeHandler> handlers = new HashMap<String, JsBridgeHandler>();

	private final Map<String, JsCallback> responseCallbacks = new HashMap<String, JsCallback>();

	private JsBridgeHandler defaultHandler;

	WebViewListener listener;

	Activity activity;

	private long callbackSeq;

	public MyBridegeWebView(Context context) {
		super(context);
		setupBridge();
	}

	public MyBridegeWebView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		setupBridge();
	}

	public MyBridegeWebView(Context context, AttributeSet attributeSet, int style) {
		super(context, attributeSet, style);
		setupBridge();
	}

	private void setupBridge() {
		addJavascriptInterface(new JsBridgeInterface(this), BRIDGE_NAME);
		setWebViewClient(new BridgeWebViewClient(this));
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** 页面要打开原生页面时所用的context */
	public void setContext(Context context) {
		registerHandler("openLocation", new LocationSendHandler(this, context));
	}

	public void bindActivity(Activity activity) {
		setActivity(activity);
		setContext(activity);
	}

	public void init(Activity activity) {
		bindActivity(activity);
	}

	public void registerHandler(String handlerName, JsBridgeHandler handler) {
		handlers.put(handlerName, handler);
	}

	public void setDefaultHandler(JsBridgeHandler handler) {
		this.defaultHandler = handler;
	}

	public void setListener(WebViewListener listener) {
		this.listener = listener;
	}

	/** 调用页面的 handlerName, 页面的回答交给 callback */
	public void callHandler(String handlerName, String data, JsCallback callback) {
		String callbackId = "";
		if (callback != null) {
			callbackId = "native_" + (++callbackSeq);
			responseCallbacks.put(callbackId, callback);
		}
		runJs(JS_CALL_FUNCTION + "(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ","
				+ JSONObject.quote(callbackId) + ")");
	}

	/** 页面的一次调用 (主线程) */
	void onJsCall(String handlerName, String data, String callbackId) {
		JsBridgeHandler handler = handlers.get(handlerName);
		if (handler == null) {
			handler = defaultHandler;
		}
		if (handler != null) {
			handler.handle(data, new BridgeJsCallback(this, callbackId));
		}
	}

	/** 页面对原生调用的回答 (主线程) */
	void onJsResponse(String callbackId, String data) {
		JsCallback callback = responseCallbacks.remove(callbackId);
		if (callback != null) {
			callback.respond(data);
		}
	}

	/** 把回答送回页面 */
	void sendResponse(String callbackId, String data) {
		runJs(JS_RESPONSE_FUNCTION + "(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")");
	}

	private void runJs(String script) {
		mainHandler.post(new LoadJsRunnable(this, script));
	}
}
