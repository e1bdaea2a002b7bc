package im.velnetro.colorful.share;

import android.content.Context;

/**
 * 这个类提供了读取微博用户资料的请求, 请求路径为"https://api.weibo.com/2/users/show.json"。
 */
public class WeiboProfileFetcher extends AbstractWeiboRequest {

    /**
     * 构造函数。
     *
     * @param context 应用程序上下文环境。
     * @param appKey 第三方应用appkey。
     * @param accessToken 授权成功后获取的AccessToken。
     */
    public WeiboProfileFetcher(Context context, String appKey, com.sina.weibo.sdk.a.b_2 accessToken) {
        super(context, appKey, accessToken);
    }

    /**
     * 根据用户 ID 读取用户资料，结果（JSON）回调到传入的 listener。
     *
     * @param uid 微博用户 ID
     * @param listener 请求结果的回调
     */
    public void fetch(long uid, com.sina.weibo.sdk.net.h listener) {
        String url = "https://api.weibo.com/2/users/show.json";
        com.sina.weibo.sdk.net.i params = new com.sina.weibo.sdk.net.i(appKey);
        params.a("uid", String.valueOf(uid));
        request(url, params, "GET", listener);
    }
}
