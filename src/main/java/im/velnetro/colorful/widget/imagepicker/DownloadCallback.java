/*
 * Callback for the download of one pager image. onStart and onSuccess set the pager's right-hand
 * text when the host is an ImagePagerActivity, and onFailure shows a toast. On success the
 * id-to-path record is stored, the fragment reloads from the downloaded file, and
 * DelayedRefreshRunnable runs a second later.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.os.Handler;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.manager.DbServerUrlManager;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {

    final ImagePageFragment fragment;
    final String imageId;
    final String imageUrl;

    DownloadCallback(ImagePageFragment fragment, String imageId, String imageUrl) {
        this.fragment = fragment;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(fragment.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        String localPath = responseInfo.result.getAbsolutePath();
        // The id-to-path record is written before the fragment reloads from the local file.
        DbServerUrlManager.setupServerUrlLocalPathRelationship2(imageId, localPath);
        fragment.loadImage(localPath, imageUrl, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
        if (fragment.getActivity() instanceof ImagePagerActivity) {
            ((ImagePagerActivity) fragment.getActivity()).setRightText("已完成");
            // new Handler() binds to the current thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new DelayedRefreshRunnable(this), 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragment.getActivity() instanceof ImagePagerActivity) {
            ((ImagePagerActivity) fragment.getActivity()).setRightText("正在加载..");
        }
    }
}
