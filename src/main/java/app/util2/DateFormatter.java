/*
 * Converts between Date objects and text and turns "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" strings
 * into short Chinese labels relative to the current day. Every formatting and parsing path goes
 * through getFormatter, which keeps one ThreadLocal SimpleDateFormat per pattern string in a
 * shared map guarded by a lock. formatRelativeTime and formatRelativeDay both parse with
 * parseDate, count calendar days back from now, and choose a label from that count: a time or 今天,
 * 昨天, 前天, a weekday name, or a numeric date.
 */
package app.util2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <ol>
 * <li>DateFormatter.formatDate() Date 2 String</li>
 * <li>DateFormatter.parseDate() String 2 Date</li>
 * <li>DateFormatter.formatRelativeTime() 友好显示时间</li>
 * <li>DateFormatter.formatDayOffset() 显示星期</li>
 * </ol>
 */
public class DateFormatter {

    /**
     * Monitor used only while getFormatter creates and inserts a new ThreadLocal for a pattern not
     * yet cached.
     */
    public static final Object lock = new Object();
    /**
     * Keyed by the exact pattern string, so two spellings of the same format get separate entries.
     */
    public static final Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();


    public static String formatDate(Date date, String format) {
        if (date == null) return "";
        return getFormatter(format).format(date);
    }

    /**
     * 根据给定的 DateFormat 表达式，获取对应的SimpleDateFormat。 ( ThreadLocal )
     *
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getFormatter(final String formatString) {
        // The first lookup skips the lock; the lock is taken only when the pattern is missing, and
        // the map is checked again inside it so two racing threads do not install two ThreadLocals
        // for one pattern.
        ThreadLocal<SimpleDateFormat> dtf = formatCache.get(formatString);
        if (dtf == null) {
            synchronized (lock) {
                dtf = formatCache.get(formatString);
                if (dtf == null) {
                    dtf = new ThreadLocal<SimpleDateFormat>() {
                        @Override
                        public SimpleDateFormat initialValue() {
                            // Each thread builds its own SimpleDateFormat on first get, because a
                            // SimpleDateFormat instance keeps mutable parse and format state; the
                            // default locale is read when that thread first asks, not when the
                            // entry is cached.
                            return new SimpleDateFormat(formatString, Locale.getDefault());
                        }
                    };
                    formatCache.put(formatString, dtf);
                }
            }
        }
        // Returns the calling thread's instance, so callers must not hand it to another thread.
        return dtf.get();
    }

    /**
     * 格式化如yyyy-MM-dd HH:mm:ss等格式的时间为，星期、日期、时间
     * 当天显示精确时间,否则显示时间所在范围
     *
     * @param source 时间字符串
     * @return format result
     */
    public static String formatRelativeTime(String source) {
        String result = source;
        try {
            // An empty or unparseable source comes back from parseDate as the current time, so it
            // is labelled as today.
            Date date = parseDate(source, "yyyy-MM-dd HH:mm:ss");
            Calendar calLast = Calendar.getInstance();
            calLast.setTime(date);

            Calendar calNow = Calendar.getInstance();
            //注意这里有个坑，那就是如果当前的年大于比较时间的年,那么当前时间是用加上当前天,否则，就是减去比较的天;
            int days = -1;

            // Only the previous year and the current year produce a day count; anything older, or
            // later than this year, keeps days at -1 and ends in the full year/month/day branch.
            if ((calLast.get(Calendar.YEAR) + 1) == calNow.get(Calendar.YEAR)) {
                //如果上年12.31号的数值(365+其他天数的数值) 够减的话， 那么就是 上一年的总天数 + 当前天数  - 上次的天数;
                Calendar calRomata = Calendar.getInstance();
                // The calendar is set to the last day of the compared year so its DAY_OF_YEAR
                // gives that year's length, 365 or 366.
                calRomata.set(calLast.get(Calendar.YEAR), 11, 31);//这里的月是 0 - 11;
                // For example, day 364 of a 365-day year compared with day 2 of the current year
                // gives 2 + 365 - 364 = 3 days ago.
                days = calNow.get(Calendar.DAY_OF_YEAR) + calRomata.get(Calendar.DAY_OF_YEAR) - calLast.get(Calendar.DAY_OF_YEAR);

            } else if (calLast.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) {
                //如果同年，天数相减；
                days = calNow.get(Calendar.DAY_OF_YEAR) - calLast.get(Calendar.DAY_OF_YEAR);
            }

            // Counts 0, 1 and 2 get fixed labels; 3 to 6 fall through to the weekday names;
            // negative counts (a time later today or in the future) and 7 or more end as a numeric
            // date.
            switch (days) {
                case 0:
                    // The hour is not padded but the minute is, so 9 hours 5 minutes prints as
                    // 9:05.
                    result = calLast.get(Calendar.HOUR_OF_DAY) + ":" + ((calLast.get(Calendar.MINUTE) < 10) ? ("0" + calLast.get(Calendar.MINUTE)) : calLast.get(Calendar.MINUTE));
                    break;
                case 1:
                    result = "昨天";
                    break;
                case 2:
                    result = "前天";
                    break;
                default:
                    // Returns directly here, skipping the date formatting below.
                    if (days >= 0 && days < 7) {
                        switch (calLast.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                return "星期天";
                            case Calendar.MONDAY:
                                return "星期一";
                            case Calendar.TUESDAY:
                                return "星期二";
                            case Calendar.WEDNESDAY:
                                return "星期三";
                            case Calendar.THURSDAY:
                                return "星期四";
                            case Calendar.FRIDAY:
                                return "星期五";
                            case Calendar.SATURDAY:
                                return "星期六";
                            default:
                                break;
                        }
                    }
                    // Month is 0-based in Calendar, hence the +1; the year is dropped only when
                    // the date is in the current year.
                    if (calLast.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) {
                        //同一年 4/18
                        result = (calLast.get(Calendar.MONTH) + 1) + "/" + calLast.get(Calendar.DAY_OF_MONTH);
                    } else {
                        //不同年 年/月/日
                        result = calLast.get(Calendar.YEAR) + "/" + (calLast.get(Calendar.MONTH) + 1) + "/" + calLast.get(Calendar.DAY_OF_MONTH);
                    }
                    break;
            }
        } catch (Exception ignored) {
        }
        // On any exception the result is still the original source string.
        return result;
    }

    /**
     * 日期解析
     * Helper method parse the date string
     *
     * @param dateString date string
     * @return a DateTime object
     */
    public static Date parseDate(String dateString, String parseString) {
        // The result starts as the current time and is replaced only by a successful parse, so
        // empty, null and unparseable input all yield now; a parse failure is printed rather than
        // thrown.
        Date date = new Date();
        try {
            if (TextUtils.isEmpty(dateString)) {
                date = new Date();
            } else {
                // Uses the calling thread's cached formatter for parseString.
                date = getFormatter(parseString).parse(dateString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 中文星期显示。
     * Formats a DayOffset to a String, which represents translated day.
     *
     * @param dayOffset dayOffset
     * @return String
     */
    public static String formatDayOffset(int dayOffset) {
        // Maps 0 to 日 and -1 through -6 to 一 through 六; any other value, including positive ones,
        // is returned as its decimal text.
        switch (dayOffset) {
            case -1:
                return "一";
            case -2:
                return "二";
            case -3:
                return "三";
            case -4:
                return "四";
            case -5:
                return "五";
            case -6:
                return "六";
            case 0:
                return "日";
            default:
                return String.valueOf(dayOffset);
        }
    }

    /**
     * 格式化如yyyy-MM-dd格式的日期为今天、昨天、前天、星期或日期
     */
    public static String formatRelativeDay(String source) {
        String result = source;
        try {
            // Same day counting as formatRelativeTime, but on a date-only pattern, so day 0 reads
            // 今天 instead of a clock time.
            Date date = parseDate(source, "yyyy-MM-dd");
            Calendar calLast = Calendar.getInstance();
            calLast.setTime(date);
            Calendar calNow = Calendar.getInstance();
            // Stays -1 for dates neither in this year nor in the previous one, which sends them to
            // the year/month/day text.
            int days = -1;
            if ((calLast.get(Calendar.YEAR) + 1) == calNow.get(Calendar.YEAR)) {
                Calendar calRomata = Calendar.getInstance();
                calRomata.set(calLast.get(Calendar.YEAR), 11, 31);
                days = calNow.get(Calendar.DAY_OF_YEAR) + calRomata.get(Calendar.DAY_OF_YEAR) - calLast.get(Calendar.DAY_OF_YEAR);
            } else if (calLast.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) {
                days = calNow.get(Calendar.DAY_OF_YEAR) - calLast.get(Calendar.DAY_OF_YEAR);
            }
            switch (days) {
                case 0:
                    result = "今天";
                    break;
                case 1:
                    result = "昨天";
                    break;
                case 2:
                    result = "前天";
                    break;
                default:
                    // Counts 3 to 6 map to 周 weekday labels; negative counts for future days skip
                    // this and print the date.
                    if (days >= 0 && days < 7) {
                        switch (calLast.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                return "周日";
                            case Calendar.MONDAY:
                                return "周一";
                            case Calendar.TUESDAY:
                                return "周二";
                            case Calendar.WEDNESDAY:
                                return "周三";
                            case Calendar.THURSDAY:
                                return "周四";
                            case Calendar.FRIDAY:
                                return "周五";
                            case Calendar.SATURDAY:
                                return "周六";
                            default:
                                break;
                        }
                    }
                    if (calLast.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) {
                        result = (calLast.get(Calendar.MONTH) + 1) + "/" + calLast.get(Calendar.DAY_OF_MONTH);
                    } else {
                        result = calLast.get(Calendar.YEAR) + "/" + (calLast.get(Calendar.MONTH) + 1) + "/" + calLast.get(Calendar.DAY_OF_MONTH);
                    }
                    break;
            }
        } catch (Exception ignored) {
        }
        // Exceptions are swallowed, leaving the input string unchanged.
        return result;
    }
}
