package im.velnetro.colorful.imagecompress;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 文件下载：把 url 的内容写到 target 文件。
 * 文件已有一部分时续传（服务器返回 206），结果交给 callback（主线程）。
 */
public class FileDownloader {

    private static final HttpUtils httpUtils = new HttpUtils();

    /**
     * @return 下载请求，可用来取消
     */
    public static HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return httpUtils.download(url, target, true, false, callback);
    }
}
