/*
 * Picks the source and decode size for one pager image, then hands both to the fragment's
 * loadImage. A local file or cached download is preferred over the remote address. The size bounds
 * come from the photo view's size and the app's image-quality mode.
 */
package im.velnetro.colorful.widget.imagepicker;

import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ImageLoadTask implements Runnable {
    final ImagePageFragment fragment;
    final String[] paths;
    final int position;

    ImageLoadTask(ImagePageFragment fragment, String[] paths, int position) {
        this.fragment = fragment;
        this.paths = paths;
        this.position = position;
    }

    public void run() {
        int maxWidth = 720;
        int maxHeight = 1280;
        String localPath = null;

        // 支持显示本地图片，本地图片路径必须以'/'或'file://'开头
        if (paths[position].startsWith("/")) {
            // A bare absolute path gets the file scheme; a path that already has it is used as is.
            localPath = "file://" + paths[position];
        } else if (paths[position].startsWith("file://")) {
            localPath = paths[position];
        }

        // 优先显示本地已下载到指定目录的大图
        if (localPath == null) {
            // 检测原图是否已经下载到指定目录
            String originalLocalPath = DbServerUrlManager.
                    getLocalPathByServerUrl2(AppUtils.getOriginalImageUrl(paths[position]));
            // A cached copy of the original image wins over a cached copy of the given address.
            if (originalLocalPath != null) {
                localPath = "file://" + originalLocalPath;
            } else {
                // 否则检测该地址的图片是否已经下载到指定目录
                localPath = DbServerUrlManager.getLocalPathByServerUrl2(paths[position]);
                if (localPath != null) {
                    localPath = "file://" + localPath;
                }
            }
        }

        int width = fragment.photoView.getWidth();
        int height = fragment.photoView.getHeight();
        if (AppConfig.isOriginalImageMode() || localPath != null) {
            // 显示原图模式或本地图片，尽量显示较高质量的图片
            maxWidth = width >= 720 ? width : 720;
            maxHeight = height >= 1280 ? height : 1280;
            // 最大不超过1080x1920
            maxWidth = maxWidth > 1080 ? 1080 : maxWidth;
            maxHeight = maxHeight > 1920 ? 1920 : maxHeight;
        } else if (AppConfig.isMediumImageMode()) {
            // 至少540x960，最大不超过720x1280
            width = width >= 540 ? width : 540;
            height = height >= 960 ? height : 960;
            maxWidth = width > maxWidth ? maxWidth : width;
            maxHeight = height > maxHeight ? maxHeight : height;
        } else {
            // 最大不超过720x1280
            maxWidth = width > maxWidth ? maxWidth : width;
            maxHeight = height > maxHeight ? maxHeight : height;
        }

        String
                imagePath;
        if (localPath != null) {
            imagePath = localPath;
        } else {
            // 否则，加载缩放图片
            imagePath = AppUtils.appendThumbnailSize(paths[position], maxWidth, maxHeight);
            LogUtil.log("ImagePagerActivity", "transform large = " + imagePath);
        }
        fragment.loadImage(imagePath, paths[position], maxWidth, maxHeight, false);
    }
}
