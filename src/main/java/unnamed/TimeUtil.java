/*
 * Date helpers built on shared SimpleDateFormat patterns in the default locale and on Calendar day
 * boundaries. Most formatters take epoch seconds and multiply by 1000, but formatDateTime passes
 * its argument to the formatter as milliseconds. The relative labels compare a time against the
 * start of local days: formatRelativeDate counts back up to seven days, and formatDayLabel checks
 * today and tomorrow. parseIntSafe turns regex groups into numbers and returns 0 for anything it
 * cannot parse.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtil {

    public static final SimpleDateFormat DATE_TIME_FORMAT2 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    public static final SimpleDateFormat CN_MONTH_DAY_HOUR_MIN_TIME_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    public static final SimpleDateFormat MONTH_DAY_HOUR_MIN_TIME_FORMAT = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());

    public static final SimpleDateFormat CN_DAY_HOUR_MIN_TIME_FORMAT = new SimpleDateFormat("MM月dd日HH:mm", Locale.getDefault());

    public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM/dd", Locale.getDefault());

    public static final SimpleDateFormat HOUR_MIN_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat SIMPLE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    public static final SimpleDateFormat DM_DATE_FORMAT = new SimpleDateFormat("yy年MM月dd日", Locale.getDefault());

    public static final SimpleDateFormat DM_SHORT_DATE_FORMAT = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    /**
     * 计算今天开始的时间戳
     */
    public static long getTodayStartMillis() {
        // Gives local midnight of the current day in the default time zone; at 15:30 on a given
        // day it returns that day at 00:00:00.000.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * 时间戳转为时间类字符串
     */
    public static String formatRelativeDate(long createTimeStamp) {
        // Seconds are turned into milliseconds, then printed as yyyy-MM-dd HH:mm:ss so the regex
        // below can split the time into fields.
        String datetime = TIME_FORMAT.format(createTimeStamp * 1000);

        Pattern datetimePattern = Pattern.compile("([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");
        Matcher regexMatcher = datetimePattern.matcher(datetime);

        Calendar createTime = Calendar.getInstance();

        // If the formatted text does not match the pattern, no time is built and the "?" label is
        // returned.
        if (!regexMatcher.find()) {
            createTime = null;
        } else {
            int year = regexMatcher.group(1) == null ? 0 : parseIntSafe(regexMatcher.group(1));
            // Calendar months start at 0, so "03" becomes 2.
            int month = regexMatcher.group(2) == null ? 0 : parseIntSafe(regexMatcher.group(2)) - 1;
            int date = regexMatcher.group(3) == null ? 0 : parseIntSafe(regexMatcher.group(3));
            int hour = regexMatcher.group(4) == null ? 0 : parseIntSafe(regexMatcher.group(4));
            int minute = regexMatcher.group(5) == null ? 0 : parseIntSafe(regexMatcher.group(5));
            int second = regexMatcher.group(6) == null ? 0 : parseIntSafe(regexMatcher.group(6));
            createTime.set(year, month, date, hour, minute, second);
        }

        if (createTime == null)
            return "?天前"; // 无法解析时间

        // 今天开始的时间戳大小
        Calendar today = Calendar.getInstance();
        long nowMillis = today.getTimeInMillis();
        long createTimeStampMS = createTime.getTimeInMillis();

        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        today.set(todayYear, todayMonth, todayDay, 0, 0, 0);
        long todayStartMS = today.getTimeInMillis();
        // Any time from today's midnight on, future times included, is labelled 今天.
        if (createTimeStampMS >= todayStartMS) {
            return "今天";
        }
        // 昨天开始的时间戳大小
        today.set(todayYear, todayMonth, todayDay - 1, 0, 0, 0);
        long yesterdayStartMS = today.getTimeInMillis();
        if (createTimeStampMS >= yesterdayStartMS) {
            return "昨天";
        }
        // 前天开始的时间戳大小
        today.set(todayYear, todayMonth, todayDay - 2, 0, 0, 0);
        long ereyesterdayStartMS = today.getTimeInMillis();
        // Example: if now is the 10th at 15:00, a time on the 8th at 09:00 is before the 9th's
        // midnight but after the 8th's, so 前天 is returned.
        if (createTimeStampMS >= ereyesterdayStartMS) {
            return "前天";
        }

        // 3到7天前开始的时间戳大小
        today.set(todayYear, todayMonth, todayDay - 3, 0, 0, 0);
        // Each further step moves the boundary back one midnight; with today the 10th, a time on
        // the 5th is first caught at 5天前.
        ereyesterdayStartMS = today.getTimeInMillis();
        if (createTimeStampMS >= ereyesterdayStartMS) {
            return "3天前";
        }
        today.set(todayYear, todayMonth, todayDay - 4, 0, 0, 0);
        ereyesterdayStartMS = today.getTimeInMillis();
        if (createTimeStampMS >= ereyesterdayStartMS) {
            return "4天前";
        }
        today.set(todayYear, todayMonth, todayDay - 5, 0, 0, 0);
        ereyesterdayStartMS = today.getTimeInMillis();
        if (createTimeStampMS >= ereyesterdayStartMS) {
            return "5天前";
        }
        today.set(todayYear, todayMonth, todayDay - 6, 0, 0, 0);
        ereyesterdayStartMS = today.getTimeInMillis();
        if (createTimeStampMS >= ereyesterdayStartMS) {
            return "6天前";
        }
        // Times before the midnight seven days back, such as the 2nd when today is the 10th, fall
        // through and are shown as MM/dd.
        today.set(todayYear, todayMonth, todayDay - 7, 0, 0, 0);
        ereyesterdayStartMS = today.getTimeInMillis();
        if (createTimeStampMS >= ereyesterdayStartMS) {
            return "7天前";
        }

        // 七天以前
        return TimeUtil.MONTH_DAY_FORMAT.format(createTime.getTime());
    }

    /**
     * 时间戳格式化方法
     */
    public static String formatMonthDay(long timeStamp) {
        Date date = new Date(timeStamp * 1000);
        return DM_SHORT_DATE_FORMAT.format(date);
    }

    /**
     * 时间戳格式化方法
     */
    public static String formatDate(long timeStamp) {
        // Takes epoch seconds, so 86400 is one day after the epoch, formatted in the default time
        // zone.
        Date date = new Date(timeStamp * 1000);
        return DAY.format(date);
    }

    /**
     * 时间戳格式化方法
     */
    public static String formatDateTime(long timeStamp) {
        // The argument goes straight to the formatter as epoch milliseconds, with no seconds
        // conversion.
        return TIME_FORMAT.format(timeStamp);
    }

    /**
     * formatDayLabel reuses this Date instead of creating one per call.
     */
    public static final Date cachedDate = new Date();

    /**
     * 返回四舍五入的小时数，不为0的时长至少返回1
     */
    public static long toHours(long mills) {
        // Only zero gives 0; any other duration that rounds to 0 hours is raised to 1.
        if (mills == 0) {
            return 0;
        }
        // 5,400,000 ms (90 minutes) is 1.5 hours and rounds to 2; 1,200,000 ms (20 minutes) rounds
        // to 0 and is returned as 1.
        int res = Math.round(((float) mills) / (60 * 60 * 1000));
        return res == 0 ? 1 : res;
    }


    public static boolean isToday(long mills) {
        long todayStartMillis = getTodayStartMillis();
        // Half-open range from today's midnight to 24 hours later, so the end point itself is not
        // today.
        return mills >= todayStartMillis && mills < todayStartMillis + 24 * 60 * 60 * 1000L;
    }

    public static String formatTime(long l) {
        Date date = new Date(l * 1000);
        return HOUR_MIN_TIME_FORMAT.format(date);
    }

    public static String formatDayLabel(long seconds) {
        // Takes seconds. Today gives 今天, the next 24 hours give 明天, and any other time, earlier or
        // later, is shown as MM/dd.
        long mills = seconds * 1000L;
        if (isToday(mills)) {
            //今天
            return "今天";
        }
        long todayStartMillis = getTodayStartMillis();
        // With today starting at midnight T, a time at T + 30 hours falls in [T + 24h, T + 48h)
        // and is labelled 明天.
        if (mills >= todayStartMillis + 24 * 60 * 60 * 1000L && mills < todayStartMillis + 48 * 60 * 60 * 1000L) {
            return "明天";
        } else {
            //具体的某一天
            cachedDate.setTime(mills);
            return MONTH_DAY_FORMAT.format(cachedDate);
        }
    }

    public static int parseIntSafe(Object obj) {
        // Null gives 0. Text that Integer.parseInt rejects is logged and also gives 0, so "08"
        // yields 8 while "x" yields 0.
        if (obj == null)
            return 0;
        String str = obj.toString();
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
            Logger.debug("TimeUtil", e.getMessage());
        }
        return value;
    }
}
