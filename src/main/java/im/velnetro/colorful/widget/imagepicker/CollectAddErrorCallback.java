package im.velnetro.colorful.widget.imagepicker;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

/**
 * 收藏图片失败的回调
 */
class CollectAddErrorCallback extends ErrorCallback {
    final ImagePageFragment fragment;

    CollectAddErrorCallback(ImagePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
        LogUtil.log("ImagePagerActivity", "collect error = " + error.getMessage());
        AppUtils.showToastSafe(fragment.getActivity(), "收藏失败");
    }
}
