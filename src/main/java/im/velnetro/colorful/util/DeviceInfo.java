package im.velnetro.colorful.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：由系统的 ANDROID_ID 生成的 UUID；取不到时生成随机 UUID。
 * 第一次得到的值存进 CommonPrefs，以后一直不变。
 */
public class DeviceInfo {

    private static final String PREF_DEVICE_ID = "device_id";

    private static UUID deviceId;

    public DeviceInfo(Context context) {
        synchronized (DeviceInfo.class) {
            if (deviceId == null) {
                String saved = CommonPrefs.getString2(PREF_DEVICE_ID, null);
                if (saved != null) {
                    deviceId = UUID.fromString(saved);
                } else {
                    String androidId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(androidId)) {
                        deviceId = UUID.randomUUID();
                    } else {
                        deviceId = UUID.nameUUIDFromBytes(androidId.getBytes());
                    }
                    CommonPrefs.putString2(PREF_DEVICE_ID, deviceId.toString());
                }
            }
        }
    }

    public UUID getDeviceId() {
        return deviceId;
    }
}
