package im.velnetro.colorful.share;

import android.content.Context;

/**
 * 这个类提供了取消授权的请求, 请求路径为"https://api.weibo.com/oauth2/revokeoauth2"。
 * 
 */
public class WeiboRevokeRequest extends AbstractWeiboRequest {

    /**
     * 构造函数。
     * 
     * @param context 应用程序上下文环境。
     * @param appKey 第三方应用appkey。
     * @param accessToken 授权成功后获取的AccessToken。
     */
    public WeiboRevokeRequest(Context context, String appKey, com.sina.weibo.sdk.a.b_2 accessToken) {
        super(context, appKey, accessToken);
    }

    /**
     * 发送取消授权请求给微博接口，结果回调到传入的 listener。
     * 
     * @param listener 取消授权后的回调接口
     */
    public void revokeAuth(com.sina.weibo.sdk.net.h listener) {
        String url = "https://api.weibo.com/oauth2/revokeoauth2";
        com.sina.weibo.sdk.net.i params = new com.sina.weibo.sdk.net.i(appKey);
        request(url, params, "POST", listener);
    }
}
