/*
 * Date helpers for track records: leap-year counting, day differences by calendar date, month and
 * day labels, and parsing or formatting with the yyyy-MM-dd HH:mm pattern in the default time
 * zone. The month, day and difference helpers share one static Calendar and set its time before
 * each read, so getDayLabel can call getDaysBetween and then reset it for its own use.
 */
package im.velnetro.colorful.util.track;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Each helper that uses this instance overwrites its time, so calls to them must not overlap
     * across threads.
     */
    private static Calendar calendar = Calendar.getInstance();

    /**
     * 计算是否闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }

    /**
     * Counts leap years between the two years inclusive, in either order; equal years return 0
     * even when that year is a leap year. Example: 2024 and 2020 give 2, for 2020 and 2024.
     */
    public static int countLeapYears(int year1, int year2) {
        int leaps = 0;
        if (year1 != year2) {
            if (year1 <= year2) {
                int temp = year2;
                year2 = year1;
                year1 = temp;
            }
            while (year2 <= year1) {
                if (isLeapYear(year2++)) {
                    leaps++;
                }
            }
        }
        return leaps;
    }

    /**
     * Returns 0 when the text does not match the pattern.
     */
    public static long parseDateTime(String dateTime) {
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dateTime));
            time = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getMonthLabel(long time) {
        calendar.setTimeInMillis(time);
        return (1 + calendar.get(Calendar.MONTH)) + "月";
    }

    public static boolean isSameMonth(long time1, long time2) {
        calendar.setTimeInMillis(time1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        calendar.setTimeInMillis(time2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        return (year1 == year2) && (month1 == month2);
    }

    public static String getDayLabel(long time) {
        String label;
        // Differences of 0, 1 and 2 days map to today, yesterday and the day before. Because the
        // difference is absolute, future days get the same labels.
        int diff = DateUtil.getDaysBetween(time, System.currentTimeMillis());
        if (diff == 0) {
            label = "今天";
        } else if (diff == 1) {
            label = "昨天";
        } else if (diff == 2) {
            label = "前天";
        } else {
            calendar.setTimeInMillis(time);
            label = calendar.get(Calendar.DAY_OF_MONTH) + "号";
        }
        return label;
    }

    public static boolean isSameDay(long time1, long time2) {
        long diff = time1 - time2;
        // Times a full day or more apart are rejected at once; closer ones compare their local day
        // numbers.
        if (diff < 86400000L && diff > -86400000L) {
            return getDayIndex(time1) == getDayIndex(time2);
        }
        return false;
    }

    public static int getDaysBetween(long time1, long time2) {
        calendar.setTimeInMillis(time1);
        int year1 = calendar.get(Calendar.YEAR);
        int days1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(time2);
        int year2 = calendar.get(Calendar.YEAR);
        int days2 = calendar.get(Calendar.DAY_OF_YEAR);
        int result = 0;
        if (year1 == year2) {
            result = Math.abs(days2 - days1);
        } else if (year1 > year2) {
            result = days1 + Math.abs(year1 - year2) * 365 - days2;
            result += countLeapYears(year2, year1);
        } else {
            result = days2 + Math.abs(year1 - year2) * 365 - days1;
            result += countLeapYears(year1, year2);
        }
        return result <= 0 ? 0 : result;
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        date.setTime(time);
        return sdf.format(date);
    }

    public static String formatDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(time);
        return sdf.format(date);
    }

    private static long getDayIndex(long time) {
        TimeZone timeZone = TimeZone.getDefault();
        long offset = timeZone.getOffset(time);
        // Adding the zone offset for that instant makes division by 86,400,000 count local days;
        // at UTC+8, 16:00 UTC already falls on the next local day.
        return (time + offset) / 86400000L;
    }
}
