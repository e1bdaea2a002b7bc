/*
 * Base for Weibo API calls: subclasses pass a URL, a parameter object, an HTTP method and a
 * listener to request, which checks them, adds the stored token as the access_token parameter and
 * hands the call to the SDK request agent. The context, app key and token are set once in the
 * constructor and shared with subclasses.
 */
package im.velnetro.colorful.share;

import android.content.Context;
import android.text.TextUtils;

/**
 * 这个类提供了一个发送微博接口请求的框架。
 */
public abstract class AbstractWeiboRequest {
    protected Context context;
    protected String appKey;
    protected com.sina.weibo.sdk.a.b_2 accessToken;
    private static final String TAG = AbstractWeiboRequest.class.getName();

    /**
     * 构造函数。
     * @param context 应用程序上下文环境。
     * @param appKey 第三方应用appkey。
     * @param accessToken 授权成功后获取的AccessToken。
     */
    public AbstractWeiboRequest(Context context, String appKey, com.sina.weibo.sdk.a.b_2 accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * 执行请求
     * @param url 请求的URL
     * @param params 参数封装的对象
     * @param httpMethod 请求的HTTP方法
     * @param listener 请求结果的回调
     */
    protected void request(String url, com.sina.weibo.sdk.net.i params, String httpMethod, com.sina.weibo.sdk.net.h listener) {
        // If any piece is missing, the method only logs "Argument error!" and returns, so the
        // listener is not called in that case.
        if (accessToken == null || TextUtils.isEmpty(url) || params == null ||
                TextUtils.isEmpty(httpMethod) || listener == null) {
            com.sina.weibo.sdk.c.f_2.c(TAG, "Argument error!");
            return;
        }

        // The token is added just before dispatch, so every request sent through this method
        // carries it.
        params.a("access_token", accessToken.c());

        com.sina.weibo.sdk.net.a_2 requestAgent = new com.sina.weibo.sdk.net.a_2(context);
        requestAgent.a(url, params, httpMethod, listener);
    }
}
