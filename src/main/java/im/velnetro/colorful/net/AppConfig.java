package im.velnetro.colorful.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import im.velnetro.colorful.app.ColorfulApplication;

/**
 * 当前网络状况及随之而定的图片、预加载设置
 */
public class AppConfig {

    private static NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ColorfulApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    /** 0:无网络 1:WIFI 2:2G 3:3G 4:4G */
    public static int getNetworkType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 3;
        }
    }

    public static boolean isWifiConnected() {
        return getNetworkType() == 1;
    }

    /** WIFI下显示原图 */
    public static boolean isOriginalImageMode() {
        return isWifiConnected();
    }

    /** 4G下显示中等图片 */
    public static boolean isMediumImageMode() {
        return getNetworkType() == 4;
    }

    /** WIFI下预加载 */
    public static boolean isPreloadEnabled() {
        return isWifiConnected();
    }
}
