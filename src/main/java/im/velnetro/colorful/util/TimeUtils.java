/*
 * Formats millisecond timestamps and durations into short Chinese display strings. The relative
 * formatters split both now and the given time into DateParts, then pick a form by comparing year,
 * then month, then day. "Yesterday" is recognised only when both times fall in the same month and
 * their day numbers differ by one, so the last day of the previous month shows a full date
 * instead. The duration formatters take milliseconds, except formatMinutesSeconds, which takes
 * seconds.
 */
package im.velnetro.colorful.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
	
	private static final SimpleDateFormat dateFormatYmd = new SimpleDateFormat("yyyy年M月d日");
    private static final SimpleDateFormat dateFormatMd = new SimpleDateFormat("M月d日");
    private static final SimpleDateFormat timeFormatHm = new SimpleDateFormat("H:mm");
    private static final SimpleDateFormat dateFormatMmDd = new SimpleDateFormat("MM-dd");

    /**
     * No locale is given, so these patterns use the default locale, and EE prints the weekday name
     * in that locale.
     */
    public static final SimpleDateFormat weekDateFormat = new SimpleDateFormat("MM'月'dd'日 'EE");
    public static final SimpleDateFormat weekDateTimeFormat = new SimpleDateFormat("MM'月'dd'日 'EE HH:mm");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 获取系统时间：毫秒为单位
     * 
     * @return
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 将以ms为单位的时长，格式化为HH:MM:SS
     * 
     * @param durationMs
     * @return
     */
    public static String formatDuration(int durationMs) {
        // A duration under one second is raised to one second, so 400ms gives "00:01".
        int sec = durationMs / 1000;
        if (sec == 0) {
            sec = 1;// 满足没有少于一秒的语音
        }
        int hour = sec / 3600;
        int min = (sec % 3600) / 60;
        int second = (sec % 3600) % 60;
        // Hours appear only when non-zero, and minutes are not zero-padded: 65000ms gives "1:05",
        // and 3725000ms gives 1 hour, 2 minutes and 5 seconds, printed as "1:2:05".
        return (hour == 0 ? "" : hour + ":") + (min == 0 ? "00" : min) + ":"
                + (second == 0 ? "00" : second < 10 ? "0" + second : second);
    }


    public static String formatRelativeDate(long time) {
        DateParts now = new DateParts(new Date());
        DateParts t = new DateParts(new Date(time));

        // The same day gives only the clock, and the previous day in the same month gives "昨天 "
        // plus the clock. Any other day this year gives month and day plus the clock, and other
        // years add the year in front. The output matches formatRelativeDateTime.
        if (now.year == t.year) {
            if (now.month == t.month) {
                if (now.day == t.day) {
                    return t.clock;
                } else if (now.day - t.day == 1) {
                    return "昨天 " + t.clock;
                }
               return t.month + "月" + t.day + "日 " + t.clock;
            } else {
            	return t.month + "月" + t.day + "日 " + t.clock;
            }
        }
        return t.year + "年" + t.month + "月" + t.day + "日 " + t.clock;
    }
    
    
    /**
     * 将以ms为单位的时长，格式化为HH:MM:SS
     *
     * @param durationMs
     * @return
     */
    public static String formatClock(int durationMs) {
        // Works like formatDuration but without the one-second floor, so 400ms gives "00:00".
        int sec = durationMs / 1000;
        int hour = sec / 3600;
        int min = (sec % 3600) / 60;
        int second = (sec % 3600) % 60;
        return (hour == 0 ? "" : hour + ":") + (min == 0 ? "00" : min) + ":"
                + (second == 0 ? "00" : second < 10 ? "0" + second : second);
    }
    
    public static String formatRelativeDay(long time) {
        DateParts now = new DateParts(new Date());
        DateParts t = new DateParts(new Date(time));

        // Uses the same branching as formatRelativeDate, but only today keeps the clock; yesterday
        // and older dates drop it.
        if (now.year == t.year) {
        	if (now.month == t.month) {
                if (now.day == t.day) {
                    return t.clock;
                } else if (now.day - t.day == 1) {
                    return "昨天";
                }
                return t.month + "月" + t.day + "日";
            } else {
            	return t.month + "月" + t.day + "日";
            }
        }
        return t.year + "年" + t.month + "月" + t.day + "日";
    }
    
    /**
     * Takes seconds, not milliseconds: 125 gives "02:05". Minutes are not capped at 59, so 6000
     * gives "100:00".
     */
    public static String formatMinutesSeconds(int duration) {
    	StringBuilder sb = new StringBuilder();
    	// 分钟
    	int minutes = duration / 60;
    	if (minutes == 0 || minutes < 10) {
        	sb.append("0" + minutes);
    	} else {
    		sb.append(minutes);
    	}
    	sb.append(":");
    	// 秒
    	int seconds = duration % 60;
    	if (seconds == 0 || seconds < 10) {
        	sb.append("0" + seconds);
    	} else {
    		sb.append(seconds);
    	}
    	return sb.toString();
    }
    
    /**
     * 获取一个相对的时间显示
     * <br/>今天 HH:mm  ；另一天 M月d日 HH:mm
     * <br/>不是某一年 yyyy年 M月d日 HH:mm
     * @param time
     * @return
     */
    public static String formatRelativeDateTime(long time) {
        DateParts now = new DateParts(new Date());
        DateParts t = new DateParts(new Date(time));

        if (now.year == t.year) {
            if (now.month == t.month) {
                if (now.day == t.day) {
                    return t.clock;
                } else if (now.day - t.day == 1) {
                    return "昨天 " + t.clock;
                }
               return t.month + "月" + t.day + "日 " + t.clock;
            } else {
            	return t.month + "月" + t.day + "日 " + t.clock;
            }
        }
        return t.year + "年" + t.month + "月" + t.day + "日 " + t.clock;
    }

    
    /**
	 * 将毫秒转格式为 00:00 的时间
	 * 
	 * @param milliSeconds
	 * @return
	 */
	public static String formatMediaTime(int milliSeconds) {
		int seconds = milliSeconds / 1000;
		StringBuilder mFormatBuilder = new StringBuilder();
		Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
		
		int SECONDS_PER_MINUTE = 60;
		int SECONDS_PER_HOUR = 60 * 60;
		
		// Here minutes wrap at 60 and both fields are zero-padded: 65000ms gives "01:05", and
		// 3725000ms gives "1:02:05".
		int remainder = seconds % SECONDS_PER_MINUTE;
		int minutes = (seconds / SECONDS_PER_MINUTE) % 60;
		int hours = (seconds / SECONDS_PER_HOUR);

		mFormatBuilder.setLength(0);
		if (hours > 0) {
			return mFormatter.format("%d:%02d:%02d", hours, minutes, remainder).toString();
		} else {
			return mFormatter.format("%02d:%02d", minutes, remainder).toString();
		}
	}
    
	/**
	 * 利用DateParts 将毫秒转  yyyy-M-d HH:mm 为格式时间
	 * 
	 * @param time
	 * @return
	 */
	public static String formatFullDate(long time) {
        // Month and day are printed as plain numbers without zero padding, followed by the
        // DateParts clock.
        DateParts t = new DateParts(new Date(time));
        return t.year + "-" + t.month + "-" + t.day + " " + t.clock;
    }
	
	/**
	 * 格式化为 上午 HH:mm 、昨天、yyyy-M-d
	 * @param time
	 * @return
	 */
	public static String formatHalfDay(long time) {
		String h = "";
        DateParts now = new DateParts(new Date());
        DateParts t = new DateParts(new Date(time));
        
        // Hours 12 to 23 get the prefix "下午" and hours 0 to 11 get "上午"; only today's result uses
        // it.
        if (t.hour >= 12) {
        	h = "下午";
        } else {
        	h = "上午";
        }
        if (now.year == t.year) {
            if (now.month == t.month) {
                if (now.day == t.day) {
                    return h + t.clock;
                } else if (now.day - t.day == 1) {
                    return "昨天";
                }
				// Other days this year give "M-d" and other years give "yyyy-M-d", both without
				// the time.
				return t.month + "-" + t.day;
            } else {
				return t.month + "-" + t.day;
            }
        }
        return t.year + "-" + t.month + "-" + t.day;
    }
	
	/**
	 * 格式化为 上午 HH:mm 、昨天 上午 HH:mm、 yyyy年M月d日
	 * @param time
	 * @return
	 */
	public static String formatDayPeriod(long time) {
		String h = "上午";
        DateParts now = new DateParts(new Date());
        DateParts t = new DateParts(new Date(time));
        
        // Unlike formatHalfDay, yesterday and older dates this year keep the half-day prefix and
        // the clock; only a date in another year drops the time.
        if (t.hour >= 12) {
        	h = "下午";
        }
        if (now.year == t.year) {
            if (now.month == t.month) {
                if (now.day == t.day) {
                    return h + t.clock;
                } else if (now.day - t.day == 1) {
                    return "昨天" + h + t.clock;
                }
               return t.month + "月" + t.day + h + t.clock;
            } else {
            	return t.month + "月" + t.day + h + t.clock;
            }
        }
        return t.year + "年" + t.month + "月" + t.day + "日";
    }
	
	/**
	 * 将某个时间距离当前时间格式化成乱七八糟的时间，好友刚刚上线，1分钟前，2小时前，1天前等
	 * @param time
	 * @return
	 */
	public static String formatTimeAgo(long time) {
        Date now = new Date();
        Date t = new Date(time);
        String formatDate = null;
        // Counts elapsed whole minutes, truncated: 59 seconds gives 0 and "刚刚", while 90 minutes
        // gives m=90 and h=1.
        long m = (now.getTime() - time) / 1000 / 60;
        if (m == 0) {
            formatDate = "刚刚";
        } else {
            long h = m / 60;
            if (h == 0) {
            	formatDate = m + "分钟前";
            } else {
                long d = h / 24;
                if (d == 0) {
                    // Under 24 hours, this compares weekday numbers from Date.getDay. One hour ago
                    // on the same weekday gives "1小时前", but two hours ago across midnight gives
                    // "昨天". Whole days give "N天前", so 50 hours gives 2.
                    if (now.getDay() == t.getDay()) {
                    	formatDate = h + "小时前";
                    } else {
                    	formatDate = "昨天";
                    }
                } else {
                	formatDate = d + "天前";
                }
            }
        }
        return formatDate;
    }
	
	 public static String formatDayLabel(long time) {
        DateParts now = new DateParts(new Date());
        DateParts t = new DateParts(new Date(time));

        // Today and yesterday are recognised only within the same month. Every other date uses
        // zero-padded "MM-dd", with the year and a hyphen in front for other years.
        if (now.year == t.year && now.month == t.month) {
            if (now.day == t.day) {
                return "今天";
            } else if (now.day - t.day == 1) {
                return "昨天";
            }
        }
        
        if (now.year == t.year) {
        	return dateFormatMmDd.format(new Date(time));
        } else {
        	 return t.year + "-" +dateFormatMmDd.format(new Date(time));
        }
    }
}
