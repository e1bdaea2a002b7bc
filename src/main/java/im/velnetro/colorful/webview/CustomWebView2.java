package im.velnetro.colorful.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页用的WebView (fragment_firmmain), 页面事件同样经 setListener 传出.
 */
public class CustomWebView2 extends MyBridegeWebView {

	public CustomWebView2(Context context) {
		super(context);
	}

	public CustomWebView2(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public CustomWebView2(Context context, AttributeSet attributeSet, int style) {
		super(context, attributeSet, style);
	}
}
