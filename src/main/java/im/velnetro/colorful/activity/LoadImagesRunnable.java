package im.velnetro.colorful.activity;

import im.velnetro.colorful.app.ColorfulApplication;

// 预先下载各角色的变身图片/视频, 从第一个角色开始依次下载
class LoadImagesRunnable implements Runnable {
    final MainActivity activity;

    LoadImagesRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userRoles = ColorfulApplication.getUserRoles();
        if (activity.userRoles != null) {
            activity.uploadDownloadWithAutoCancel(activity.downloadSwitchResource(0));
        }
    }
}
