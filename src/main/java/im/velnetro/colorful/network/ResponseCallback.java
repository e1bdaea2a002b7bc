package im.velnetro.colorful.network;

import android.content.Context;

import com.android.volley.Response;

import im.velnetro.colorful.activity.BaseActivity;

/**
 * 请求成功回调
 * 子类覆写onResponse、onSuccess、a、onResult、onCollectSuccess中的一个，基类依次传递，使其都能执行；
 * 回应到达时先收起页面发请求时显示的进度
 */
public class ResponseCallback<T> implements Response.Listener<T> {
    protected final Context context;
    protected final boolean flag;

    public ResponseCallback(Context context) {
        this(context, false);
    }

    public ResponseCallback(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onResponse(T response) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissProgress(false);
        }
        onSuccess(response);
    }

    public void onSuccess(T response) {
        a(response);
    }

    public void a(T response) {
        onResult(response);
    }

    public void onResult(T response) {
        onCollectSuccess(response);
    }

    public void onCollectSuccess(T response) {
    }
}
