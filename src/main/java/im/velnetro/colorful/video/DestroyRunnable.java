package im.velnetro.colorful.video;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;

/**
 * 网络视频的下载回调：显示下载进度；下载完成后把临时文件改为正式文件，
 * 淡出下载提示并播放；下载失败时提示后关闭页面
 */
class DestroyRunnable extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    final VideoPlayerActivity activity;
    final String tempPath;
    final String path;

    DestroyRunnable(VideoPlayerActivity activity, String tempPath, String path) {
        this.activity = activity;
        this.tempPath = tempPath;
        this.path = path;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (total > 0) {
            int percent = (int) (current * 100 / total);
            activity.progressBar.setProgress(percent);
            activity.progressText.setText(percent + "%");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (responseInfo.statusCode != 200 && responseInfo.statusCode != 206) {
            showFailure();
            return;
        }
        new File(tempPath).renameTo(new File(path));
        activity.downloading = false;
        activity.downloader = null;
        if (activity.isFinishing()) {
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.progressPanel, "alpha", 1f, 0f);
        animator.setDuration(700);
        animator.addListener(new HideIconAnimListener(this));
        animator.start();
        animator = ObjectAnimator.ofFloat(activity.tipsView, "alpha", 1f, 0f);
        animator.setDuration(700);
        animator.addListener(new HideLabelAnimListener(this));
        animator.start();
        animator = ObjectAnimator.ofFloat(activity.progressText, "alpha", 1f, 0f);
        animator.setDuration(700);
        animator.addListener(new HideHintAnimListener(this));
        animator.start();
        activity.downloadingBgImage.setVisibility(View.GONE);

        activity.videoView.setVisibility(View.VISIBLE);
        activity.touchPanel.setVisibility(View.VISIBLE);
        activity.playingPath = path;
        activity.videoView.setVideoPath(activity.playingPath);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        showFailure();
    }

    private void showFailure() {
        activity.downloading = false;
        activity.downloader = null;
        if (activity.isFinishing()) {
            return;
        }
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle("视频下载失败，请检查网络后重试");
        dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
    }
}
