package im.velnetro.colorful.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 页面经 JsBridge.send(handlerName, data, callbackId) 的调用: 交给按名字注册的处理者,
 * 没有注册的名字交给默认处理者; 处理者的回答送回页面.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBridegeWebViewTest {

    /** 以 onJsMessage 接收 (如 OpenUrlBridgeHandler) */
    static class OpenUrlHandler implements JsBridgeHandler {
        String data;
        JsCallback callback;

        @Override
        public void onJsMessage(String data, JsCallback callback) {
            this.data = data;
            this.callback = callback;
        }
    }

    /** 以 onMessage 接收 (如 SetFlagCallback) */
    static class RecordingDefaultHandler implements JsBridgeHandler {
        String data;

        @Override
        public void onMessage(String data, JsCallback callback) {
            this.data = data;
        }
    }

    private MyBridegeWebView webView;
    private OpenUrlHandler openUrlHandler;
    private RecordingDefaultHandler defaultHandler;

    @Before
    public void setUp() {
        webView = new MyBridegeWebView(RuntimeEnvironment.getApplication());
        openUrlHandler = new OpenUrlHandler();
        defaultHandler = new RecordingDefaultHandler();
        webView.registerHandler("openUrl", openUrlHandler);
        webView.setDefaultHandler(defaultHandler);
    }

    /** 页面那一侧: 调用注入的 JsBridge 对象 */
    private void sendFromPage(String handlerName, String data, String callbackId) {
        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(webView).getJavascriptInterface("JsBridge");
        bridge.send(handlerName, data, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredNameReachesItsHandlerAndAnswersThePage() {
        sendFromPage("openUrl", "{\"url\":\"http://example.org/\"}", "cb_1");

        assertEquals("{\"url\":\"http://example.org/\"}", openUrlHandler.data);
        assertNull(defaultHandler.data);

        openUrlHandler.callback.respond("{\"ret\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onJsBridgeResponse(\"cb_1\",\"{\\\"ret\\\":0}\")",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unknownNameGoesToDefaultHandler() {
        sendFromPage("noSuchHandler", "{\"a\":1}", "cb_2");

        assertEquals("{\"a\":1}", defaultHandler.data);
        assertNull(openUrlHandler.data);
    }
}
