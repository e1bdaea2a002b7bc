package im.velnetro.colorful.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 网络请求队列：应用启动时创建，响应和错误在主线程回调
 */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();
    private static RequestQueue requestQueue;

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestManager getInstance() {
        return instance;
    }

    public static void addRequest(Request<?> request) {
        requestQueue.add(request);
    }

    public static void addRequest(Request<?> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
