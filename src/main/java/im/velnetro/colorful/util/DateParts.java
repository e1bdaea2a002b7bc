package im.velnetro.colorful.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 把一个时间拆成年、月（1-12）、日、时（0-23）和 H:mm 形式的钟点，供 TimeUtils 比较和拼接
 */
class DateParts {

    final int year;
    final int month;
    final int day;
    final int hour;
    final String clock;

    DateParts(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        clock = new SimpleDateFormat("H:mm").format(date);
    }
}
