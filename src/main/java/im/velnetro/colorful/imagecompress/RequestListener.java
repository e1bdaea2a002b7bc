/*
 * Listener that receives each started xUtils HTTP request handler.
 */
package im.velnetro.colorful.imagecompress;

/**
 * 请求监听器
 */
public interface RequestListener {
    void onRequest(com.lidroid.xutils.http.HttpHandler handler);
}
