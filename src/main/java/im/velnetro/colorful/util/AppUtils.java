/*
 * Collects static helpers used across the app: rewriting of image URLs on the app's own image
 * hosts (size suffix, thumbnail marker, style marker, stripping back to the original), Intent
 * launchers for the image picker, image pager, video player, video picker and barcode scanner, and
 * small helpers for toasts, keyboard, clipboard, notifications, number and time formatting, and
 * manifest meta-data lookups. The class holds no instance state. Its only shared objects are the
 * two static DecimalFormat fields, and persistent flags such as the first-login time are stored
 * through CommonPrefs. The URL helpers build on one another: appendThumbnailSize and
 * appendImageSizeWithStyle call appendImageSize, which relies on isVelnetroUrl to decide whether a
 * URL may be rewritten.
 */
package im.velnetro.colorful.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velnetro.metallica.api.MetallicaApi;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.HttpVideoPlayActivity;
import im.velnetro.colorful.activity.LoginActivity;
import im.velnetro.colorful.activity.MentionActivity;
import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.barcode.BarcodeCaptureActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.video.VideoPlayerActivity;
import im.velnetro.colorful.widget.imagepicker.ImagePagerActivity;
import im.velnetro.colorful.widget.imagepicker.ImagePickerActivity;
import im.velnetro.colorful.widget.videopicker.VideoPickerActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App常用辅助代码
 *
 */
public class AppUtils {

    /**
     * Unboxes a nullable flag, treating null as false so callers can branch without a null check.
     */
    public static Boolean booleanOrFalse(Boolean value) {
        return value == null ? false : value;
    }

    /**
     * Returns a ZeroNumber in place of null, so callers can call numeric accessors on the result;
     * a non-null input is returned as is.
     */
    public static Number numberOrZero(Number number) {
        return number == null ? new ZeroNumber() : number;
    }

    /**
     * Builds the registration JSON with account type 0, which leaves the regAccountType key out
     * entirely (see buildRegisterParams).
     */
    public static String getRegisterInfo() {
        return buildRegisterParams(0);
    }

    /**
     * Formatters shared by formatDecimal and formatAmount; the pattern "0.00" prints exactly two
     * fraction digits, so 3.5 becomes "3.50".
     */
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    /**
     * One fraction digit, used by formatAmount for values of 100 and above, so 123.46 becomes
     * "123.5".
     */
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    /**
     * @param distance 距离 单位 m
     * @return 距离 单位 km
     */
    public static String formatDistanceKm(double distance) {
        // Distances under 100 m are reported as "0.1" km. Otherwise the metre value is divided by
        // 1000 and the decimal string is cut one digit after the point, which truncates rather
        // than rounds: 1580 m gives "1.58", which is cut to "1.5".
        String result = "0.1";
        if (distance < 100) {
            result = "0.1";
        } else {
            result = String.valueOf((double) distance / 1000);

            // If the cut throws, the catch leaves result as the full decimal string.
            try {
                //截取小数点后一位
                result = result.substring(0, result.indexOf(".") + 2);
            } catch (Exception e) {

            }
        }

        return result;
    }

    /**
     * Collects device facts into a map and serialises it to JSON through JsonUtils. Network codes
     * 1 to 4 map to WIFI, 2G, 3G and 4G, and any other code sends an empty regNetType. Account
     * type 0 omits regAccountType. Codes 1 to 3 map to "mobile" and two social-login identifiers,
     * and any other non-zero code sends an empty string.
     */
    public static String buildRegisterParams(int accountType) {
        Map<String, String> params = new HashMap<String, String>();

        // 把本地网络状态转换为服务器枚举值
        String regNetType = "";
        switch (AppConfig.getNetworkType()) {
            case 1:
                regNetType = "WIFI";
                break;
            case 2:
                regNetType = "2G";
                break;
            case 3:
                regNetType = "3G";
                break;
            case 4:
                regNetType = "4G";
                break;
        }
        // regNetType is put in every case, so the key is present even when the network code
        // matched no case.
        params.put("regNetType", regNetType);

        // 操作系统版本
        String regOsVersion = "Android" + Build.VERSION.RELEASE;
        // The prefix has no separator, so release "9" is sent as "Android9".
        params.put("regOsVersion", regOsVersion);

        // 设备型号
        String regDeviceName = Build.MODEL;
        params.put("regDeviceName", regDeviceName);

        if (accountType != 0) {
            // 注册方式
            String regAccountType = "";
            switch (accountType) {
                case 1:
                    regAccountType = "mobile";
                    break;
                case 2:
                    regAccountType = "weibo";
                    break;
                case 3:
                    regAccountType = "qq";
                    break;
            }
            params.put("regAccountType", regAccountType);
        }

        return im.velnetro.colorful.util.JsonUtils.toJson(params);
    }


    /**
     * Looks up this package's ApplicationInfo and asks PackageManager for its display label, cast
     * to String.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager
                .getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Percent-encodes the whole string as a form value in UTF-8, so spaces become "+" and "/"
     * becomes "%2F". If the charset is rejected, the input is returned unchanged.
     */
    public static String urlEncode(String url) {
        String encodeUrl = url;
        try {
            encodeUrl = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeUrl;
    }

    /**
     * @param url
     * @param widthDp  单位 dp
     * @param heightDp 单位 dp
     * @return 修改后的 url
     */
    public static String appendImageSizeDp(String url, float widthDp, float heightDp) {
        // Converts both dp sizes to pixels with DisplayUtils.dpToPx before delegating, so the
        // suffix carries device pixels. A null url returns before any conversion.
        return url == null ? null : appendImageSize(url, DisplayUtils.dpToPx(widthDp), DisplayUtils.dpToPx(heightDp));
    }

    /**
     * Appends a ".WIDTHxHEIGHT" size suffix to URLs on the app's own image hosts, replacing any
     * size suffix already at the end so repeated calls do not stack. URLs from other hosts are
     * logged and returned unchanged, and null returns null.
     */
    public static String appendImageSize(String url, int width, int height) {
        String transfromedUrl = null;
        if (url == null) {
            transfromedUrl = null;
        } else if (!isVelnetroUrl(url)) {
            // 非本站图片服务器的图片无法进行转换
            LogUtil.warn("transformImageUrl", "not examplecorp url " + url);
            transfromedUrl = url;
        } else {
            // The pattern matches only a trailing ".<digits>x<digits>". Example with 120x90:
            // ".../a.jpg.64x64" becomes ".../a.jpg.120x90", and ".../a.jpg" also becomes
            // ".../a.jpg.120x90".
            Pattern pattern = Pattern.compile("\\.[0-9]+x[0-9]+$");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                // 已经包含末尾字符, 移除末尾字符
                String tail = matcher.group(0);
                // Because of the $ anchor, the match found is the tail, so cutting its length off
                // the end removes exactly the old suffix.
                int index = url.length() - tail.length();

                transfromedUrl = url.substring(0, index);
            } else {
                transfromedUrl = url;
            }

            transfromedUrl += "." + width + "x" + height;
        }


        return transfromedUrl;
    }

    /**
     * Adds a trailing "b" after the size suffix only when hasStyle is true and the stored
     * image_style preference equals 2; the preference reads as 1 when unset. With both conditions
     * met, the result looks like "....jpg.64x64b".
     */
    public static String appendImageSizeWithStyle(String url, int width, int height, boolean hasStyle) {
        String transfromedUrl = AppUtils.appendImageSize(url, width, height);

        if (hasStyle && CommonPrefs.getInt2("image_style", 1) == 2) {
            // appendImageSize returns null for a null url, and this check keeps that null from
            // being concatenated into the string "nullb".
            if (transfromedUrl != null) {
                transfromedUrl = transfromedUrl + "b";
            }
        }

        return transfromedUrl;
    }

    /**
     * Does the host check before converting dp to pixels, so foreign URLs are logged and returned
     * without calling dpToPx or appendThumbnailSize.
     */
    public static String appendThumbnailSizeDp(String url, float widthDp, float heightDp) {
        String transfromedUrl = null;
        if (url == null) {
            transfromedUrl = null;
        } else if (!isVelnetroUrl(url)) {
            // 非本站图片服务器的图片无法进行转换
            LogUtil.warn("transformImageUrl", "not examplecorp url " + url);
            transfromedUrl = url;
        } else {
            transfromedUrl = AppUtils.appendThumbnailSize(url, DisplayUtils.dpToPx(widthDp), DisplayUtils.dpToPx(heightDp));
        }

        return transfromedUrl;
    }

    /**
     * 拼接一个用于缩略图的尺寸后缀，步骤如下：
     * 1. 调用appendImageSize(width,height)
     * 2. 在后面加一个英文字母`z`
     *
     * 例如：
     * appendThumbnailSize("http://f1.examplecorp.example/images/a.jpg", 64, 64)
     * will get "http://f1.examplecorp.example/images/a.jpg.64x64z"
     */
    public static String appendThumbnailSize(String url, int width, int height) {
        String transfromedUrl = null;
        if (url == null) {
            transfromedUrl = null;
        } else if (!isVelnetroUrl(url)) {
            // 非本站图片服务器的图片无法进行转换
            LogUtil.warn("transformImageUrl", "not examplecorp url " + url);
            transfromedUrl = url;
        } else {
            // The "z" marker goes after the size suffix, as in ".../a.jpg.64x64z". The host check
            // above also keeps foreign URLs from receiving the marker.
            transfromedUrl = appendImageSize(url, width, height) + "z";
        }

        return transfromedUrl;
    }

    /**
     * Converts each id to its decimal string and joins the strings with joinStrings. Null gives
     * null, and an empty array also gives null because joinStrings starts its result only on the
     * first element.
     */
    public static String joinIds(long[] array) {
        String joinString = null;
        if (array == null) {
            joinString = null;
        } else {
            String[] strings = new String[array.length];
            for (int i = 0; i < array.length; i++) {
                strings[i] = String.valueOf(array[i]);
            }
            joinString = joinStrings(strings);
        }

        return joinString;
    }

    /**
     * Joins with commas and no spaces, so {"3","7"} gives "3,7". A null element is written as
     * "null" through string concatenation, and null or empty input gives null rather than an empty
     * string.
     */
    public static String joinStrings(String[] strings) {
        String joinString = null;
        if (strings != null) {
            for (String text : strings) {
                if (joinString == null) {
                    joinString = "" + text;
                } else {
                    joinString = joinString + "," + text;
                }
            }
        }

        return joinString;
    }

    /**
     * Writes only while the stored value is still the default 0, so the first recorded login time
     * is kept and later calls change nothing. getFirstLoginTime reads the same key.
     */
    public static void saveFirstLoginTime(long loginTime) {
        if (CommonPrefs.getLong2("first_login_register", 0L) == 0L) {
            CommonPrefs.putLong2("first_login_register", loginTime);
        }
    }

    /**
     * 启动二维码扫描器
     *
     * @param activity
     */
    public static void startBarcodeScan(Activity activity) {
        // Passes the accepted formats as a single comma-separated SCAN_FORMATS extra built from
        // QR_FORMATS. If that collection is null, the extra is omitted. The scanner is started
        // without a request code.
        Intent intent = new Intent(activity, BarcodeCaptureActivity.class);
        if (BarcodeCaptureActivity.QR_FORMATS != null) {
            StringBuilder acceptFormats = new StringBuilder();
            Collection<String> iter = BarcodeCaptureActivity.QR_FORMATS;
            for (String format : iter) {
                // A comma is written only before the second and later entries, so formats A and B
                // yield "A,B".
                if (acceptFormats.length() > 0) {
                    acceptFormats.append(',');
                }
                acceptFormats.append(format);
            }
            intent.putExtra("SCAN_FORMATS", acceptFormats.toString());
        }
        activity.startActivity(intent);
    }

    /**
     * Single pick with no crop, no count limit and no aspect ratio; the zeros keep
     * startImagePicker from adding those extras.
     */
    public static void pickImage(Activity activity, int requestCode) {
        startImagePicker(activity, null, false, false, 0, 0, 0, requestCode);
    }

    /**
     * selectedCount is sent as the maximum selection only when it is above 0.
     */
    public static void pickMultipleImages(Activity activity, int selectedCount, int requestCode) {
        startImagePicker(activity, null, true, false, selectedCount, 0, 0, requestCode);
    }

    /**
     * The ratio extras are added only when both x and y are positive, so passing 0 for either one
     * gives a crop with no fixed ratio.
     */
    public static void pickCroppedImageWithRatio(Activity activity, int x, int y, int requestCode) {
        startImagePicker(activity, null, false, true, 0, x, y, requestCode);
    }

    /**
     * Plays the Uri with extra_no_control set and returns to onActivityResult under requestCode;
     * canSkip and isToMain are passed through unchanged.
     */
    public static void playVideoUri(Activity activity, Uri uri, boolean canSkip, boolean isToMain, int requestCode) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("extra_uri", uri.toString());
        intent.putExtra("extra_no_control", true);
        intent.putExtra("extra_can_skip", canSkip);
        intent.putExtra("extra_after_to_main", isToMain);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared launcher for the picker helpers. activity is used when it is non-null; otherwise the
     * intent takes its context from the fragment's host activity. The result goes to whichever
     * object started the picker, so a fragment caller receives it in its own onActivityResult.
     */
    private static void startImagePicker(Activity activity, Fragment fragment, boolean isMultiple, boolean isCrop, int selectCount, int aspectRatioX, int aspectRatioY, int requestCode) {
        Intent intent = new Intent(activity == null ? fragment.getActivity() : activity, ImagePickerActivity.class);
        intent.putExtra("extra_is_multiple", isMultiple);
        intent.putExtra("extra_is_crop", isCrop);
        // A count of zero or less leaves the max-count extra unset.
        if (selectCount > 0) {
            intent.putExtra("extra_multiple_select_max_count", selectCount);
        }
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            intent.putExtra("extra_aspect_ratio_x", aspectRatioX);
            intent.putExtra("extra_aspect_ratio_y", aspectRatioY);
        }
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Starts the player on a file path without a request code; callers that need a result use
     * playLocalVideoForResult.
     */
    public static void playLocalVideo(Activity activity, File videoFile) {
        Intent intent = new Intent(activity,
                VideoPlayerActivity.class);
        intent.putExtra("extra_local_path",
                videoFile.getPath());
        activity.startActivity(intent);
    }

    /**
     * Same as playLocalVideo, plus an extra_no_click flag taken from isExtendsClick.
     */
    public static void playLocalVideoNoClick(Activity activity, File videoFile, boolean isExtendsClick) {
        Intent intent = new Intent(activity,
                VideoPlayerActivity.class);
        intent.putExtra("extra_local_path",
                videoFile.getPath());
        intent.putExtra("extra_no_click", isExtendsClick);
        activity.startActivity(intent);
    }

    /**
     * Wraps both urls into one-element arrays, so selectIndex must be 0 to point at the only
     * image.
     */
    public static void viewSingleImage(Activity activity, String smallUrl, String largeUrl, int selectIndex, boolean canAddToFavorites) {
        viewImagesWithFavorite(activity, new String[]{smallUrl}, new String[]{largeUrl}, selectIndex, canAddToFavorites);
    }

    /**
     * 播放视频
     *
     * @param activity
     * @param videoUrl          视频 url
     * @param videoThumbnailUrl 视频的缩略图 url
     * @param canAddToFavorites 是否支持收藏
     */
    public static void playVideo(Activity activity, String videoUrl, String videoThumbnailUrl, boolean canAddToFavorites) {
        // Any string starting with "http", including "https", is treated as remote, and anything
        // else is opened as a local file path. Remote URLs ending in "m3u8" go to
        // HttpVideoPlayActivity, which receives no favourites flag; other remote URLs go to
        // VideoPlayerActivity.
        if (videoUrl.startsWith("http")) {
            // The thumbnail check runs before either remote branch, so it also applies to m3u8
            // streams.
            if (canAddToFavorites && videoThumbnailUrl == null) {
                throw new IllegalArgumentException("when canAddToFavorites is true, thumbUrl must not be null.");
            }

            if(videoUrl.endsWith("m3u8")){
                Intent intent = new Intent(activity, HttpVideoPlayActivity.class);
                intent.putExtra("path", videoUrl);
                intent.putExtra("thumbUrl", videoThumbnailUrl);
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("extra_url", videoUrl);
                intent.putExtra("extra_thumb_url", videoThumbnailUrl);
                intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);

                // The flag is added only when the caller is a ChatActivity that reports
                // isFromOtherChatWorld; both image viewers use the same check.
                if (activity instanceof ChatActivity && ((ChatActivity) activity).isFromOtherChatWorld()) {
                    intent.putExtra("extra_is_from_other_chat_world", true);
                }

                activity.startActivity(intent);
            }

        } else {
            // 本地视频文件
            playLocalVideo(activity, new File(videoUrl));
        }
    }

    /**
     * Like playVideo but without the m3u8 branch, so every remote URL goes to VideoPlayerActivity,
     * with extra_no_click added. Local paths fall back to playLocalVideo, which does not receive
     * isNoClick.
     */
    public static void playVideoNoClick(Activity activity, String videoUrl, String videoThumbnailUrl, boolean canAddToFavorites, boolean isNoClick) {
        if (videoUrl.startsWith("http")) {
            if (canAddToFavorites && videoThumbnailUrl == null) {
                throw new IllegalArgumentException("when canAddToFavorites is true, thumbUrl must not be null.");
            }

            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("extra_url", videoUrl);
            intent.putExtra("extra_thumb_url", videoThumbnailUrl);
            intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);
            intent.putExtra("extra_no_click", isNoClick);

            if (activity instanceof ChatActivity && ((ChatActivity) activity).isFromOtherChatWorld()) {
                intent.putExtra("extra_is_from_other_chat_world", true);
            }

            activity.startActivity(intent);
        } else {
            // 本地视频文件
            playLocalVideo(activity, new File(videoUrl));
        }
    }

    /**
     * File-path counterpart of playVideoUri: it sets the same extras, except that the path goes in
     * extra_local_path instead of extra_uri.
     */
    public static void playLocalVideoForResult(Activity activity, String path, boolean canSkip, boolean isToMain, int requestCode) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("extra_local_path", path);
        intent.putExtra("extra_no_control", true);
        intent.putExtra("extra_can_skip", canSkip);
        intent.putExtra("extra_after_to_main", isToMain);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Passes isLongVideo as extra_long_duration, and the picked video returns under requestCode.
     */
    public static void pickVideo(Activity activity, boolean isLongVideo, int requestCode) {
        Intent intent = new Intent(activity, VideoPickerActivity.class);
        intent.putExtra("extra_long_duration", isLongVideo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void viewImages(Activity activity, String[] smallUrls, String[] largeUrls, int selectIndex) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("extra_small_images_path", smallUrls);
        if (largeUrls == null) {
            throw new IllegalArgumentException("largePaths must not be null.");
        }
        if (smallUrls != null) {
            for (int i = 0; i < smallUrls.length; i++) {
                if (smallUrls[i] == null) {
                    LogUtil.warn("viewMultiImage", "smallUrls is null: " + "(position " + i + ") ");
                } else if (!smallUrls[i].startsWith("http://")) {
                    LogUtil.warn("viewMultiImage", "smallUrls not network url: " + "(position " + i + ") " + smallUrls[i]);
                }
            }
        }
        intent.putExtra("extra_images_path", largeUrls);
        intent.putExtra("extra_page_index", selectIndex);
        // extra_no_event is set here but not in viewImagesWithFavorite, which sends
        // extra_can_add_to_favorites instead; apart from that, the two methods build the same
        // intent.
        intent.putExtra("extra_no_event", true);
        if (activity instanceof ChatActivity && ((ChatActivity) activity).isFromOtherChatWorld()) {
            intent.putExtra("extra_is_from_other_chat_world", true);
        }
        activity.startActivity(intent);
    }

    public static void viewImagesWithFavorite(Activity activity, String[] smallUrls, String[] largeUrls, int selectIndex, boolean canAddToFavorites) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("extra_small_images_path", smallUrls);
        if (largeUrls == null) {
            throw new IllegalArgumentException("largePaths must not be null.");
        }
        if (smallUrls != null) {
            for (int i = 0; i < smallUrls.length; i++) {
                if (smallUrls[i] == null) {
                    LogUtil.warn("viewMultiImage", "smallUrls is null: " + "(position " + i + ") ");
                } else if (!smallUrls[i].startsWith("http://")) {
                    LogUtil.warn("viewMultiImage", "smallUrls not network url: " + "(position " + i + ") " + smallUrls[i]);
                }
            }
        }
        intent.putExtra("extra_images_path", largeUrls);
        intent.putExtra("extra_page_index", selectIndex);
        intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);
        if (activity instanceof ChatActivity && ((ChatActivity) activity).isFromOtherChatWorld()) {
            intent.putExtra("extra_is_from_other_chat_world", true);
        }
        activity.startActivity(intent);
    }

    // 通过url 判断是否是本站图片服务器的图片
    public static boolean isVelnetroUrl(String url) {
        // String.matches needs the whole string to match, hence the leading and trailing ".*". Any
        // URL containing a host label of "f" plus digits under the app's image domain counts. A
        // null url throws NullPointerException.
        return url.matches(".*f[0-9]+\\.examplecorp\\.example.*");
    }

    /**
     * The id is passed to PersonalPageActivity as extra_role_id.
     */
    public static void openPersonalPage(Context context, long loginId) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", loginId);
        context.startActivity(intent);
    }


    // 让系统的图库重新扫描文件, 以便于在系统图片应用中出现
    public static void scanMediaFile(Context context, String path) {
        Uri data = Uri.parse("file://" + path);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    @SuppressLint("NewApi")
    public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> asyncTask, Params... params) {
        // From API 11 on, tasks run on the shared THREAD_POOL_EXECUTOR so several can run at once,
        // whereas plain execute() on those versions queues them one after another. Older versions
        // only offer execute(). The @SuppressLint covers the guarded executeOnExecutor call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    params);
        } else {
            asyncTask.execute(params);
        }
    }

    /**
     * Crop with no fixed ratio, because both ratio values are 0.
     */
    public static void pickCroppedImage(Activity activity, int requestCode) {
        startImagePicker(activity, null, false, true, 0, 0, 0, requestCode);
    }

    /**
     * Fragment variant: the intent's context is the fragment's host activity, and the result goes
     * to the fragment's onActivityResult.
     */
    public static void pickCroppedImageFromFragment(Fragment fragment, int x, int y, int requestCode) {
        startImagePicker(null, fragment, false, true, 0, x, y, requestCode);
    }

    /**
     * Same extras as playVideoUri, but the result returns to the fragment.
     */
    public static void playVideoUriFromFragment(Fragment fragment, Uri uri, boolean canSkip, boolean isToMain, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), VideoPlayerActivity.class);
        intent.putExtra("extra_uri", uri.toString());
        intent.putExtra("extra_no_control", true);
        intent.putExtra("extra_can_skip", canSkip);
        intent.putExtra("extra_after_to_main", isToMain);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as playLocalVideoForResult, with the result returned to the fragment.
     */
    public static void playLocalVideoFromFragment(Fragment fragment, String path, boolean canSkip, boolean isToMain, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), VideoPlayerActivity.class);
        intent.putExtra("extra_local_path", path);
        intent.putExtra("extra_no_control", true);
        intent.putExtra("extra_can_skip", canSkip);
        intent.putExtra("extra_after_to_main", isToMain);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the application context, so no activity is needed. The toast goes through
     * showToastSafe, so an exception from creating the toast is caught and only printed.
     */
    public static void copyToClipboard(String text, String toastText) {
        ClipboardManager cm = (ClipboardManager) ColorfulApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        AppUtils.showToastSafe(ColorfulApplication.getAppContext(), toastText);
    }

    /**
     * 删除列表中各项对应的临时文件
     *
     * @param newsHisList
     */
    public static void deleteTempFilesList(List<String> newsHisList) {
        // Each entry becomes a temp file name by removing every "/" and appending "_temp" under
        // StoragePaths.imageTempDir, so "a/b.jpg" becomes "ab.jpg_temp". Entries whose file does
        // not exist are skipped.
        for (String s : newsHisList) {
            s = s.replaceAll("/", "");
            s += "_temp";
            File file = new File(StoragePaths.imageTempDir + s);
            if(file.exists()){
                file.delete();
            }
        }
    }

    /**
     * 显示发送结果通知
     */
    public static void showSendResultNotification(boolean flag) {
        // Builds a notification with the notify icon and the success or failure text as its
        // ticker, posts it under id -1, and cancels that same id right after posting.
        NotificationManager notificationManager = (NotificationManager) ColorfulApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String text = flag ? "发送成功" : "发送失败";
        Notification notification = new Notification(R.drawable.icon_notify, text, TimeUtils.now());
        notification.setLatestEventInfo(ColorfulApplication.getAppContext(), "", "", null);
        notification.defaults = 16;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(-1, notification);
        notificationManager.cancel(-1);
    }

    /**
     * 两次时间的比较，时间差超出 3分钟 返回 true
     */
    public static boolean isTimeExpired(long now, long last) {
        // The difference must be strictly greater than 180000 ms, so 180000 returns false and
        // 180001 returns true. A last time later than now gives a negative difference and
        // therefore false.
        long difference = now - last;

        long THREE_MINUTES = 3 * 60 * 1000;
        return difference > THREE_MINUTES;
    }

    /**
     * Joins versionName, versionCode, the company_identifier string resource and getInterestId
     * with "/" after an "android" prefix, giving
     * "android/<versionName>/<versionCode>/<identifier>/0" when no interest id is set in the
     * meta-data.
     */
    public static String getUserAgent() {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(ColorfulApplication.getAppContext());
        return "android/" + packageInfo.versionName + "/" + packageInfo.versionCode + "/" +
                ColorfulApplication.getAppContext().getString(R.string.company_identifier)
                + "/" + getInterestId(ColorfulApplication.getAppContext());
    }

    /**
     * Two fixed fraction digits through the shared formatter, so 2 becomes "2.00".
     */
    public static String formatDecimal(double decimal) {
        return twoDecimalFormat.format(decimal);
    }

    /**
     * Takes milliseconds, drops any remainder below one second, and prints mm:ss, or hh:mm:ss once
     * there is at least one full hour. For example, 3725000 ms is 3725 s, or 1 h, 2 min and 5 s,
     * giving "01:02:05"; 65500 ms gives "01:05".
     */
    public static String formatDuration(long duration) {
        long time_seconds = duration / 1000;

        long hours = time_seconds / 3600;
        long minutes = (time_seconds % 3600) / 60;
        long seconds = time_seconds % 60;
        String timeStr = "";
        if (hours == 0)
            timeStr = String.format("%02d:%02d", minutes, seconds);
        else
            timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);

        return timeStr;
    }

    /**
     * Asks for only the most recent task and reads its top activity; get(0) assumes the returned
     * list is not empty.
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        return runningTaskInfo.get(0).topActivity.getClassName();
    }

    /**
     * 获取原始图片的 URL，如果是外部图片则不进行处理
     *
     * @param url 图片的 URL
     * @return 原始图片的 URL
     */
    public static String getOriginalImageUrl(String url) {
        // Strips a trailing ".WxH" size suffix from an own-host URL, so ".../a.jpg.64x64" becomes
        // ".../a.jpg". The pattern is anchored at the end, so a URL ending in a "z" or "b" marker
        // after the size keeps its suffix.
        String transfromedUrl = null;
        if (url == null) {
            transfromedUrl = null;
        } else if (!isVelnetroUrl(url)) {
            // 非本站图片服务器的图片无法进行转换
            LogUtil.warn("transformOriginalImageUrl", "not examplecorp url " + url);
            transfromedUrl = url;
        } else {
            Pattern pattern = Pattern.compile("\\.[0-9]+x[0-9]+$");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                // 已经包含末尾字符, 移除末尾字符
                String tail = matcher.group(0);
                int index = url.length() - tail.length();

                transfromedUrl = url.substring(0, index);
            } else {
                transfromedUrl = url;
            }
        }


        return transfromedUrl;
    }

    /**
     * Hides the keyboard only when the focused view is the active input target; HIDE_NOT_ALWAYS
     * leaves it open if it was shown with SHOW_FORCED. Any exception is swallowed, so a failing
     * call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    if (manager.isActive(currentFocus)) {
                        manager.hideSoftInputFromWindow(
                                currentFocus.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Catches exceptions from creating or showing the Toast, such as on a thread without a Looper,
     * and only prints the stack trace.
     */
    public static void showToastSafe(Context context, String text) {
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除对应的临时文件
    public static void deleteTempFile(String id) {
        // Same naming rule as deleteTempFilesList: remove every "/" from the id and append "_temp"
        // under StoragePaths.imageTempDir.
        String name = id.replaceAll("/", "") + "_temp";
        File file = new File(StoragePaths.imageTempDir + name);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Array form of deleteTempFile; a null array throws, because its length is read first.
     */
    public static void deleteTempFiles(String[] ids) {
        int length = ids.length;
        for (int i = 0; i < length; i++) {
            String name = ids[i].replaceAll("/", "") + "_temp";
            File file = new File(StoragePaths.imageTempDir + name);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Uses the focused view's window token for both calls; toggleSoftInputFromWindow flips the
     * current keyboard state. Errors are swallowed, as in hideKeyboard.
     */
    public static void showKeyboard(Activity activity) {
        try {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    manager.showSoftInputFromInputMethod(currentFocus.getWindowToken(), 0);
                    manager.toggleSoftInputFromWindow(currentFocus.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Places the toast at the top of the screen, 150 dp down, with the offset converted to pixels
     * by DisplayUtils.dpToPx.
     */
    public static void showCenterToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, DisplayUtils.dpToPx(150.0F));
        toast.show();
    }

    /**
     * 大于等于100时保留一位小数，否则保留两位小数
     */
    public static String formatAmount(double d) {
        // The threshold is inclusive, so 99.999 formats to "100.00" and 150.25 formats to "150.2".
        return d >= 100 ? oneDecimalFormat.format(d) : twoDecimalFormat
                .format(d);
    }

    // 根据角色数、本地标记和兴趣的显示设置判断是否显示引导
    public static boolean shouldShowInterestGuide() {
        // True only when the user has at most one role and neither the menu-shown flag nor the
        // received-invite flag is set. Beyond that, a show type of 0 qualifies outright. A show
        // type of 1 also qualifies when the timeout is non-zero, a first login is recorded, and
        // the whole days since that login are below the timeout: with a timeout of 3 and a login
        // 2.5 days ago, integer division gives 2, which is under 3, so the result is true.
        return ColorfulApplication.getUserRoles().size() <= 1 && (CommonPrefs.getBoolean2("is_menu_have_showed", false) == false) &&
                (CommonPrefs.getBoolean2("is_received_other_invite", false) == false) &&
                (ColorfulApplication.getCurrentRole().getInterest().getThroughShowType() == 0 ||
                        (ColorfulApplication.getCurrentRole().getInterest().getThroughShowType() == 1 &&
                                ColorfulApplication.getCurrentRole().getInterest().getThroughTimeOut() != 0) && (getFirstLoginTime() != 0) &&
                                ((System.currentTimeMillis() - getFirstLoginTime()) / (1000 * 60 * 60 * 24) >= 0 &&
                                        (System.currentTimeMillis() - getFirstLoginTime()) / (1000 * 60 * 60 * 24) < ColorfulApplication.getCurrentRole().getInterest().getThroughTimeOut()));
    }

    /**
     * Reports whether the Company_Identifier manifest meta-data entry is a non-empty string. Any
     * exception, including one caused by a missing metaData bundle, gives false.
     */
    public static boolean hasCompanyIdentifier(Context context) {
        try {
            ApplicationInfo appinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appinfo != null) {
                Bundle bundle = appinfo.metaData;
                String value = bundle.getString("Company_Identifier");
                if (!TextUtils.isEmpty(value)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Parses Company_InterestId from the manifest meta-data as a long. A missing or empty value, a
     * missing bundle, or a value that Long.parseLong rejects each gives 0.
     */
    public static long getInterestId(Context context) {
        try {
            ApplicationInfo appinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appinfo != null) {
                Bundle bundle = appinfo.metaData;
                String value = bundle.getString("Company_InterestId");
                if (!TextUtils.isEmpty(value)) {
                    return Long.parseLong(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Fills a new DisplayMetrics from the default display of the activity's window.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**微信 appKey
     * @param context
     * @return
     */
    public static String getWeixinAppKey(Context context) {
        // Returns the app-key meta-data string as stored, which may be null or empty; it also
        // returns null when the lookup throws.
        try {
            ApplicationInfo appinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appinfo != null) {
                Bundle bundle = appinfo.metaData;
                String value = bundle.getString("Weixin_Appkey");
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**微博 appKey
     * @param context
     * @return
     */
    public static String getWeiboAppKey(Context context) {
        // Same lookup as the previous method, for the second app-key meta-data entry.
        try {
            ApplicationInfo appinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appinfo != null) {
                Bundle bundle = appinfo.metaData;
                String value = bundle.getString("Weibo_Appkey");
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取当前兴趣的名称。
     *
     * @param context
     * @return 当前兴趣的名称，可能为null
     */
    public static String getInterestName(Context context) {
        // A thrown exception gives an empty string, whereas a bundle that lacks the key gives
        // null.
        try {
            ApplicationInfo appinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appinfo != null) {
                Bundle bundle = appinfo.metaData;
                return bundle.getString("Company_InterestName");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**退出到登录界面
     *
     */
    public static void logout() {

        // Closes every client of the imported API singleton, then starts LoginActivity from the
        // application context; FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
        // non-Activity context.
        MetallicaApi.Instance().closeAllClient();
        Intent intent = new Intent(ColorfulApplication.getAppContext(), LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ColorfulApplication.getAppContext().startActivity(intent);
    }

    /**
     * 应用在后台时只记录标记，否则打开提醒界面
     */
    public static void checkLoginOnOtherDevice() {

        // In the background, the method only stores is_login_on_other_device as true. In the
        // foreground, it clears the flag and opens MentionActivity at once.
        if (isAppInBackground(ColorfulApplication.getAppContext())) {
            CommonPrefs.putBoolean2("is_login_on_other_device", true);
        } else {
            CommonPrefs.putBoolean2("is_login_on_other_device", false);
            ColorfulApplication.getAppContext().startActivity(new Intent(ColorfulApplication.getAppContext(), MentionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    // 返回本应用进程的 importance 是否为后台级别
    public static boolean isAppInBackground(Context context) {
        // Finds this app's process by matching processName to the package name and returns true
        // only for IMPORTANCE_BACKGROUND. Any other importance value, or no matching process,
        // gives false.
        boolean isInBackground = false;
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
            if (process.processName.equals(context.getPackageName())) {
                isInBackground = process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                break;
            }
        }
        return isInBackground;
    }

    /**
     * Looks up the framework dimen status_bar_height by name; if it is not found, the id is 0 and
     * the method returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns true when the GPS provider is enabled. Otherwise it shows a toast, opens the
     * location settings screen from fromActivity, and returns false.
     */
    public static boolean checkGpsEnabled(Activity fromActivity) {
        boolean open = true;

        LocationManager locationManager = (LocationManager) ColorfulApplication
                .getAppContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

        } else {
            Toast.makeText(ColorfulApplication.getAppContext(), "请开启GPS导航...",
                    Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            fromActivity.startActivity(intent);

            open = false;
        }
        return open;
    }

    /**判断字母  无论是大写字母还是小写字母
     */
    public static boolean isLetter(String cd) {
        // matches() needs the whole string to match, so only a single ASCII letter passes: "a" is
        // true, while "ab" and "é" are false.
        return cd.matches("[a-zA-Z]");
    }

    /**
     * SD卡是否已加载。
     */
    public static boolean isExternalStorageMounted() {
        // Compares the external storage state with MEDIA_MOUNTED, ignoring case; a read-only mount
        // reports a different state and gives false.
        return Environment.MEDIA_MOUNTED
                .equalsIgnoreCase(Environment.getExternalStorageState());
    }

    /**
     * 获取第一次登陆的时间
     */
    public static long getFirstLoginTime() {
        // A value of 0 means saveFirstLoginTime has not stored a login yet.
        return CommonPrefs.getLong2("first_login_register", 0L);
    }

    /**
     * 打电话
     */
    public static void dial(Context context, String phone) {
        // ACTION_CALL places the call directly rather than opening the dialer, so it requires the
        // CALL_PHONE permission.
        Uri uri = Uri.parse("tel:" + phone);
        Intent it = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(it);
    }
}
