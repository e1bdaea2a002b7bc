package im.velnetro.colorful.webview;

/**
 * 回答页面的一次JS调用: 把结果(一般是JSON字符串)送回页面里等待的回调.
 */
public interface JsCallback {

	void respond(String data);

	/** 同一个回答的另一个名字 (WebActivity 用这个名字) */
	default void onCallBack(String data) {
		respond(data);
	}
}
