package im.velnetro.colorful.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统下载完成的广播：交给 ApkDownloader 检查保存的下载任务，成功则安装
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final ApkDownloader downloader;

    DownloadCompleteReceiver(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloader.installDownloadedApk();
    }
}
