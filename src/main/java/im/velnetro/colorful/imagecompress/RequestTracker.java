/*
 * Groups xUtils HTTP handlers under an owner key in one static, insertion-ordered map, so that
 * every request of that owner can be cancelled at once. Keys are matched by equals and hashCode.
 */
package im.velnetro.colorful.imagecompress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加请求的跟踪器
 * 适用于 取消请求
 */
public class RequestTracker {
    private static final Map<Object, List<com.lidroid.xutils.http.HttpHandler>> requestMap = new LinkedHashMap<>();

    public static void cancelRequests(Object obj) {
        // An unknown owner is a no-op. After each handler is cancelled the entry is dropped, so a
        // repeat cancel does nothing and the owner starts a fresh list on its next add.
        if (requestMap.containsKey(obj)) {
            List<com.lidroid.xutils.http.HttpHandler> requestList = requestMap.get(obj);
            for (com.lidroid.xutils.http.HttpHandler request : requestList) {
                request.cancel();
            }
            requestMap.remove(obj);
        }
    }

    public static void addRequest(Object obj, com.lidroid.xutils.http.HttpHandler handler) {
        // A null owner or handler is ignored. The first handler for an owner creates its list,
        // later ones append, and duplicates are kept.
        if (obj != null && handler != null) {
            if (requestMap.isEmpty() || !requestMap.containsKey(obj)) {
                List<com.lidroid.xutils.http.HttpHandler> requestList = new ArrayList<>();
                requestList.add(handler);
                requestMap.put(obj, requestList);
            } else {
                requestMap.get(obj).add(handler);
            }
        }
    }
}
