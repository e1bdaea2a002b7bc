/*
 * Builds absolute directory paths on external storage, each nested under a per-user folder. Every
 * path field is computed once, when the class first loads, by buildUserPath joining the root
 * directory, the interest id read from the application context, and a fixed sub-path. The values
 * do not change afterwards, even if that id does.
 */
package im.velnetro.colorful.config;

import android.os.Environment;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;

/**
 * 存储路径
 */
public class StoragePaths {

    /**
     * This field must stay declared before every field that calls buildUserPath. Static fields
     * initialize in textual order, and this one is not a compile-time constant, so moving it lower
     * would make those paths start with "null".
     */
    public static final String rootDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Velnetro/";
    /**
     * 录音
     */
    public static final String voiceDir = buildUserPath("voice/");
    
    /**
     * 录像保存路径
     */
    public static final String videoDir = buildUserPath("video/");
    
    /**
     * 图片保存路径
     */
    public static final String imageDir = buildUserPath("image/");
    
    /**
     * 收藏路径
     */
    public static final String favoriteDir = buildUserPath("favorite/");
    
    /**
     * Unlike its neighbours, this path has no trailing slash, so callers must add a separator
     * before a file name.
     */
    public static final String dbDir = buildUserPath("db");
    
    /**
     * 地图图片保存路径
     */
    public static final String mapImageDir = buildUserPath("map/image/");

    /**
     * 视频图片路径
     */
    public static final String videoImageDir = buildUserPath("video/image/");
    
    /**
     * 应用文件路径
     */
    public static final String appDir = buildUserPath("app/");
    
    /**
     * 图片临时存放路径
     */
    public static final String imageTempDir = buildUserPath("image/temp/");
    
    /**
     * 保存路径
     */
    public static final String saveDir = buildUserPath("save/");
    
    /**
     * 临时保存路径
     */
    public static final String saveTempDir = buildUserPath("save/temp/");
    
    /**
     * 视频录像的本地缓存路径
     */
    public static final String videoRecorderDir = buildUserPath("save/temp/VideoRecorder/");
    
    /**
     * HLS视频录像的本地缓存路径
     */
    public static final String hlsRecorderDir = buildUserPath("save/temp/HLSRecorder/");
    
    /**
     * 保存的图片路径
     */
    public static final String saveImageDir = buildUserPath("save/image/");
    
    /**
     * 保存的视频路径
     */
    public static final String saveVideoDir = buildUserPath("save/video/");
    
    /**
     * 变身图片路径
     */
    public static final String rolesChangeImageDir = buildUserPath("roles/change/image/");
    
    /**
     * 变身视频路径
     */
    public static final String rolesChangeVideoDir = buildUserPath("roles/change/video/");
    
    /**
     * 变身主题图片路径
     */
    public static final String rolesChangeThemeDir = buildUserPath("roles/change/theme/");
    
    /**
     * 临时路线存放目录
     */
    public static final String routeTempDir = buildUserPath("route/temp/");
    
    /**
     * For "voice/", the result is rootDir followed by the id and "/voice/". The application
     * context is read during class loading.
     */
    private static String buildUserPath(String subPath){
        return rootDir + AppUtils.getInterestId(ColorfulApplication.getAppContext()) + "/" + subPath;
    }

}
