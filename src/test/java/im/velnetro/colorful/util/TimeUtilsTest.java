package im.velnetro.colorful.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * TimeUtils 按“现在”比较：测试把默认时区调到使本地时间恰为某月 2 日以后某天的 12:00，各边界就固定了
 */
public class TimeUtilsTest {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeZone savedZone;
    private long now;

    @Before
    public void setLocalTimeToNoon() {
        savedZone = TimeZone.getDefault();
        now = System.currentTimeMillis();
        long offset = 12 * HOUR - now % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "noon"));
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) {
            // 1 日的“昨天”在上个月：退一天，让昨天和今天同月
            TimeZone.setDefault(new SimpleTimeZone((int) (offset - DAY), "noon"));
        }
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /** 今天 h:m 的时刻 */
    private long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private long inYear2015() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2015, Calendar.MARCH, 5, 8, 7);
        return c.getTimeInMillis();
    }

    @Test
    public void timeAgoGoesFromJustNowToMinutesHoursYesterdayAndDays() {
        assertEquals("刚刚", TimeUtils.formatTimeAgo(now - 30 * 1000L));
        assertEquals("5分钟前", TimeUtils.formatTimeAgo(now - 5 * MINUTE));
        assertEquals("11小时前", TimeUtils.formatTimeAgo(now - 11 * HOUR));
        // 不到一天，但已过了午夜
        assertEquals("昨天", TimeUtils.formatTimeAgo(now - 13 * HOUR));
        assertEquals("3天前", TimeUtils.formatTimeAgo(now - 3 * DAY));
    }

    @Test
    public void relativeDateShowsClockYesterdayDateOrYear() {
        assertEquals("9:05", TimeUtils.formatRelativeDate(today(9, 5)));
        assertEquals("昨天 23:30", TimeUtils.formatRelativeDate(today(23, 30) - DAY));
        long earlier = today(8, 0) - 2 * DAY;
        assertEquals(new SimpleDateFormat("M月d日 8:00").format(earlier), TimeUtils.formatRelativeDate(earlier));
        assertEquals("2015年3月5日 8:07", TimeUtils.formatRelativeDate(inYear2015()));
    }

    @Test
    public void halfDayTurnsToAfternoonAtNoon() {
        assertEquals("上午11:59", TimeUtils.formatHalfDay(today(11, 59)));
        assertEquals("下午12:00", TimeUtils.formatHalfDay(today(12, 0)));
        assertEquals("昨天下午12:00", TimeUtils.formatDayPeriod(today(12, 0) - DAY));
    }

    @Test
    public void durationsPadSecondsAndShowHoursOnlyWhenThere() {
        // 不足一秒的语音算一秒
        assertEquals("00:01", TimeUtils.formatDuration(400));
        assertEquals("01:05", TimeUtils.formatMediaTime(65 * 1000));
        assertEquals("1:01:05", TimeUtils.formatMediaTime((3600 + 65) * 1000));
    }
}
