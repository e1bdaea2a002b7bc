package im.velnetro.colorful.imagecompress;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 文件上传到云存储（接口服务器的 /cloud/file/upload，multipart 表单）。
 * 表单带 token、uid、rid 和调用方给的 sourceType（文件来源）、playTime（视频时长，0 不带）、folderId（云存储文件夹），
 * 文件放在 file 字段（多张图片就是多个 file），视频的缩略图放在 thumbnail 字段并带 suffix（宽x高）。
 * 服务器回复 CloudUploadResponse 的 JSON，交给 callback（主线程）。
 * 地址取自接口服务器的设置（BaseRequest.setBaseUrl 或 -Dvelnetro.api.url）；没有设置时 callback 收到失败。
 */
public class ImageUploader {

    /** 云存储上传的路径，没有自己的主机：换上设置的接口服务器地址，没有设置时不上传 */
    private static final String CLOUD_UPLOAD = "http:///cloud/file/upload";

    private static final HttpUtils httpUtils = new HttpUtils();

    /**
     * 先压缩（ImageCompressTask，cachedPaths 里已有的路径不压缩）再一次上传所有图片；
     * 请求发出后交给 listener（可为空），以便跟踪或取消
     */
    public static void upload(List<String> paths, RequestListener listener, RequestCallBack<String> callback,
                              int playTime, int sourceType, int folderId, LinkedHashMap cachedPaths) {
        String[] array = paths.toArray(new String[paths.size()]);
        AppUtils.executeAsyncTask(new ImageCompressTask(array, cachedPaths, new int[array.length],
                new UploadAfterCompress(listener, callback, playTime, sourceType, folderId)));
    }

    public static void uploadImages(List<String> paths, RequestListener listener, RequestCallBack<String> callback,
                                    int playTime, int sourceType, int folderId, LinkedHashMap cachedPaths) {
        upload(paths, listener, callback, playTime, sourceType, folderId, cachedPaths);
    }

    /**
     * 压缩后上传一张图片，同 {@link #upload(List, RequestListener, RequestCallBack, int, int, int, LinkedHashMap)}
     */
    public static void upload(String path, RequestListener listener, RequestCallBack<String> callback,
                              int playTime, int sourceType, int folderId, LinkedHashMap cachedPaths) {
        upload(Arrays.asList(path), listener, callback, playTime, sourceType, folderId, cachedPaths);
    }

    /**
     * 不压缩，直接上传一个文件
     *
     * @return 上传请求，可用来取消；没有接口服务器地址时为 null
     */
    public static HttpHandler<String> upload(String path, RequestCallBack<String> callback,
                                             int playTime, int sourceType, int folderId) {
        RequestParams params = cloudParams(playTime, sourceType, folderId);
        params.addBodyParameter("file", new File(path));
        return send(cloudAddress(), params, callback);
    }

    /**
     * 上传视频和它的缩略图（thumbnailPath 为空时只传视频）
     *
     * @return 上传请求，可用来取消；没有接口服务器地址时为 null
     */
    public static HttpHandler<String> upload(String videoPath, String thumbnailPath, RequestCallBack<String> callback,
                                             int playTime, int sourceType, int folderId) {
        RequestParams params = cloudParams(playTime, sourceType, folderId);
        params.addBodyParameter("file", new File(videoPath));
        if (!TextUtils.isEmpty(thumbnailPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(thumbnailPath, options);
            params.addBodyParameter("thumbnail", new File(thumbnailPath));
            params.addBodyParameter("suffix", options.outWidth + "x" + options.outHeight);
        }
        return send(cloudAddress(), params, callback);
    }

    /**
     * 把调用方备好的表单 POST 到 url（主机换成接口服务器设置的地址，没有设置时用 url 自己的）
     *
     * @return 上传请求，可用来取消
     */
    public static HttpHandler<String> upload(String url, RequestParams params, RequestCallBack<String> callback) {
        return send(BaseRequest.toServer(url), params, callback);
    }

    private static RequestParams cloudParams(int playTime, int sourceType, int folderId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", ColorfulApplication.getLoginToken());
        params.addBodyParameter("uid", String.valueOf(ColorfulApplication.getLoginUserId()));
        UserRole role = ColorfulApplication.getCurrentRole();
        if (role != null) {
            params.addBodyParameter("rid", String.valueOf(role.getId()));
        }
        params.addBodyParameter("sourceType", String.valueOf(sourceType));
        if (playTime != 0) {
            params.addBodyParameter("playTime", String.valueOf(playTime));
        }
        params.addBodyParameter("folderId", String.valueOf(folderId));
        return params;
    }

    /**
     * 云存储上传地址；接口服务器地址没有设置时为 null
     */
    private static String cloudAddress() {
        String url = BaseRequest.toServer(CLOUD_UPLOAD);
        return url.equals(CLOUD_UPLOAD) ? null : url;
    }

    private static HttpHandler<String> send(String url, RequestParams params, final RequestCallBack<String> callback) {
        if (url == null) {
            final String msg = "no upload server address: set BaseRequest.setBaseUrl or -Dvelnetro.api.url";
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new HttpException(msg, null), msg);
                }
            });
            return null;
        }
        return httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callback);
    }

    /**
     * 压缩完成后上传
     */
    private static final class UploadAfterCompress extends CompressCallback {

        private final RequestListener listener;
        private final RequestCallBack<String> callback;
        private final int playTime;
        private final int sourceType;
        private final int folderId;

        UploadAfterCompress(RequestListener listener, RequestCallBack<String> callback,
                            int playTime, int sourceType, int folderId) {
            this.listener = listener;
            this.callback = callback;
            this.playTime = playTime;
            this.sourceType = sourceType;
            this.folderId = folderId;
        }

        @Override
        public void onCompressed(String[] arrays) {
            RequestParams params = cloudParams(playTime, sourceType, folderId);
            for (String path : arrays) {
                params.addBodyParameter("file", new File(path));
            }
            HttpHandler<String> handler = send(cloudAddress(), params, callback);
            if (listener != null && handler != null) {
                listener.onRequest(handler);
            }
        }
    }
}
