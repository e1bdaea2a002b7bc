/*
 * Menu entry that saves the shown image into the save folder under a timestamped name. A local
 * copy is looked for first, either the path itself or the download records for the original or
 * given address. If one is found, it is copied on a background task; otherwise the decoded bitmap
 * on screen is written directly.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BitmapFileSaver;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

import java.text.SimpleDateFormat;

class SaveImageClickListener implements View.OnClickListener {
    final ImagePageFragment fragment;
    final String path;
    final CommonListDialogBuilder dialog;

    SaveImageClickListener(ImagePageFragment fragment, String path, CommonListDialogBuilder dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SimpleDateFormat format = new SimpleDateFormat("Md-Hmmss");
        String fileName = format.format(System.currentTimeMillis()) + ".jpg";

        String localPath;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // For web addresses the downloaded original is tried first, then the download of the
            // address itself.
            localPath = DbServerUrlManager.getLocalPathByServerUrl2(AppUtils.getOriginalImageUrl(path));
            if (TextUtils.isEmpty(localPath)) {
                // 检测该地址的图片是否已经下载到指定目录
                localPath = DbServerUrlManager.getLocalPathByServerUrl2(path);
            }
        } else {
            // Any other path is treated as a local file.
            localPath = path;
        }

        // This branch leaves closing the dialog to SaveImageTask once the copy ends.
        if (!TextUtils.isEmpty(localPath)) {
            // 本地已有图片，复制到保存目录，然后通知媒体进行扫描
            AppUtils.executeAsyncTask(new SaveImageTask(this, localPath, fileName), new Object[0]);
        } else {
            // 未下载到指定目录，从显示的图片中保存
            if (fragment.bitmap != null) {
                String savedPath = BitmapFileSaver.saveBitmapWithName(StoragePaths.saveImageDir,
                        fileName, fragment.bitmap);
                // The media scan makes the new file show up in gallery apps.
                if (savedPath != null) {
                    AppUtils.scanMediaFile(fragment.getActivity(), StoragePaths.saveImageDir + fileName);
                    Toast.makeText(fragment.getActivity(), "图片已保存到" + StoragePaths.saveImageDir,
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "保存图片失败", Toast.LENGTH_SHORT)
                            .show();
                }
            } else if (fragment.smallPhotoView.getVisibility() != View.GONE) {
                // A visible small preview is read as the full image still loading.
                Toast.makeText(fragment.getActivity(), "请等待图片加载完成后再试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
            }
            // In the bitmap branch the dialog closes right away, whichever message was shown.
            dialog.dismiss();
            fragment.host.hideStatusBarAndNavigationBar();
        }
    }
}
