/*
 * Reads notification settings from CommonPrefs. Three on/off switches default to enabled, and a
 * night-mode switch limits notifications to the hours between 08:00 and 23:00.
 */
package im.velnetro.colorful.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotifySettings {
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static boolean isNotifyEnabled() {
        return CommonPrefs.getBoolean2("msg_nofity", true);
    }

    public static boolean isVoiceEnabled() {
        return CommonPrefs.getBoolean2("msg_notify_voice", true);
    }

    public static boolean isShockEnabled() {
        return CommonPrefs.getBoolean2("msg_nofity_shock", true);
    }

    /**
     * With night_mode off, every time passes. Otherwise only HH:mm is compared, so 08:00 and 23:00
     * themselves pass while 23:01 and 07:59 fail. A parse failure also returns true.
     */
    public static boolean isInNotifyWindow() {
        if (!CommonPrefs.getBoolean2("night_mode", false)) {
            return true;
        }

        Date now = new Date();
        String current = timeFormat.format(now);

        try {
            Date start = timeFormat.parse("08:00");
            Date end = timeFormat.parse("23:00");
            Date currentTime = timeFormat.parse(current);
            if (currentTime.after(end) || currentTime.before(start)) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }
}
