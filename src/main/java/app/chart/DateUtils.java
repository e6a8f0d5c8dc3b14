/*
 * Converts between date strings, millisecond or second timestamps and display text using
 * SimpleDateFormat in the default time zone and locale. Every method builds a new SimpleDateFormat
 * per call instead of sharing one. The parse methods fall back to the current time when the input
 * does not match their pattern. formatChatTime compares a timestamp with the current Calendar and
 * chooses a form, then delegates to formatHourMinute, formatMillisWithPattern or
 * formatMillisWithYear. Units differ by method: formatDateTimeWithSeconds, formatShortDateTime and
 * formatDateTimeMinute take seconds and multiply by 1000, while the other formatters take
 * milliseconds.
 */
package app.chart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期、时间、时间戳的格式转换管理类
 */
public class DateUtils {

    //将数字转换成字符串时间格式的字符串
    public static String padTwoDigits(long number) {
        // Values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
        if (number < 10) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    /**
     * 解析时间字符串为毫秒时间戳
     * @param date
     * @return
     */
    public static long parseDateTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        // On a ParseException, d keeps the moment it was created. A string that doesn't match
        // yyyy-MM-dd HH:mm:ss therefore returns the current time in ms rather than failing.
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d.getTime();
    }

    /**
     * 转换时间戳(毫秒)为时间类型--时分
     *
     * @param timestamp 毫秒
     * @return
     */
    public static String formatHourMinute(long timestamp) {
        //第一步：设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        //第二步：将毫秒转换为日期
        Date d = new Date(timestamp);
        //返回需要的字符串日期格式
        return sdf.format(d);
    }

    /**
     * 1 当天的--显示时间
     * 2 昨天的--显示昨天加时间
     * 3 同一周内的--显示周几
     * 4 同一年内的--显示月日
     * 5 不在同一年的--显示年月日
     * @param timestamp
     * @return
     */
    public static String formatChatTime(long timestamp) {
        String timeStr = "";
        boolean sameYear, sameMouth;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(timestamp);

        String subfix = ""; //凌晨 早上 中午 下午 晚上
        int hour = msgCalendar.get(Calendar.HOUR_OF_DAY);
        // The message's hour selects a period-of-day word, which the month/day and full-date
        // patterns insert before HH:mm. For example, 15:20 falls in the 12 < hour < 18 branch, and
        // hour 12 alone gets its own word.
        if (hour >= 0 && hour < 6) {
            subfix = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            subfix = "早上";
        } else if (hour == 12) {
            subfix = "中午";
        } else if (hour > 12 && hour < 18) {
            subfix = "下午";
        } else if (hour >= 18) {
            subfix = "晚上";
        }

        // pattern1 leaves out the year and is used within the current year. pattern2 adds the year
        // for any other year.
        String pattern1 = "M月d日 " + subfix + "HH:mm";
        String pattern2 = "yyyy年M月d日 " + subfix + "HH:mm";
        sameYear = (nowCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR));

        if (sameYear) {
            sameMouth = (nowCalendar.get(Calendar.MONTH) == msgCalendar.get(Calendar.MONTH));

            if (!sameMouth) {
                //同年不同月--显示月日
                timeStr = formatMillisWithPattern(timestamp, pattern1);
            } else {
                //同年同月--按相差天数显示
                switch (nowCalendar.get(Calendar.DATE) - msgCalendar.get(Calendar.DATE)) {
                    // The switch is on the day-of-month difference, which is only reached within
                    // the same month. For example, now on the 20th and the message on the 17th
                    // gives 3. Any difference not listed, including negative ones for future
                    // timestamps, falls to the default month/day form.
                    case 0:
                        // 当天的--显示时间
                        timeStr = formatHourMinute(timestamp);
                        break;
                    case 1:
                        //昨天的--显示昨天加时间
                        timeStr = "昨天 " + formatHourMinute(timestamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // 一周内的--显示周几
                        if (msgCalendar.get(Calendar.WEEK_OF_MONTH) == nowCalendar.get(Calendar.WEEK_OF_MONTH)) {
                            // DAY_OF_WEEK is 1 for Sunday, and Sunday gets the month/day form. The
                            // other days index WEEK_DAY_NAMES by DAY_OF_WEEK - 1, so Wednesday (4)
                            // gives the name at index 3.
                            if(msgCalendar.get(Calendar.DAY_OF_WEEK) == 1) {
                                //周日--显示月日
                                timeStr = formatMillisWithPattern(timestamp, pattern1);
                            }else {
                                timeStr = WEEK_DAY_NAMES[msgCalendar.get(Calendar.DAY_OF_WEEK) - 1] + formatHourMinute(timestamp);
                            }
                        } else {
                            //不在同一周--显示月日
                            timeStr = formatMillisWithPattern(timestamp, pattern1);
                        }
                        break;
                    default:
                        // 一年内的--显示月日
                        timeStr = formatMillisWithPattern(timestamp, pattern1);
                        break;
                }
            }
        } else {
            // A different calendar year always gets the full form with the year.
            timeStr = formatMillisWithYear(timestamp, pattern2);
        }

        return timeStr;
    }

    /**
     * 解析时间字符串为时间戳(秒)
     * @param date
     * @return
     */
    public static long parseYearMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = new Date();
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Divides by 1000 to return seconds rather than ms. Input that doesn't match yyyy-MM gives
        // the current time in seconds.
        return d.getTime() / 1000;
    }

    /**
     * 将毫秒转换成指定格式的时间
     *
     * @param timestamp
     * @param pattern   指定的时间格式
     * @return
     */
    public static String formatMillisWithPattern(long timestamp, String pattern) {
        //第一步：设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        //第二步：将毫秒转换为日期
        Date d = new Date(timestamp);
        //返回需要的字符串日期格式
        return sdf.format(d);
    }

    /**
     * 将毫秒转换成指定格式的时间
     *
     * @param timestamp
     * @param pattern   指定的时间格式
     * @return
     */
    public static String formatMillisWithYear(long timestamp, String pattern) {
        //第一步：设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        //第二步：将毫秒转换为日期
        Date d = new Date(timestamp);
        //返回需要的字符串日期格式
        return sdf.format(d);
    }

    /**
     * 将时间戳（毫秒）转换为指定的格式时间
     *
     * @param pattern      例如 ： "yyyy-MM-dd HH:mm:ss"
     * @param timestampSec 单位是毫秒
     * @return
     */
    public static String formatTimestampWithPattern(String pattern, Long timestampSec) {
        //第一步：设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        //第二步：将毫秒转换为日期
        Date d = new Date(timestampSec);
        //返回需要的字符串日期格式
        return sdf.format(d);
    }

    /**
     * @param second 时长，单位是秒
     * @return s 格式化： mm:ss
     */
    public static String formatDuration(long second) {
        String s = "";
        if (second == 0) {
            return "0:" + "0";
        }

        // Minutes are taken modulo one hour, so whole hours are dropped, and neither part is
        // zero-padded. For example, 3725 s gives mm = 2 and ss = 5, printed as "2:5". Under a
        // minute prints "00:" plus the seconds, so 45 gives "00:45".
        long mm = (second % (3600)) / 60;
        long ss = second % 60;

        if (mm > 0) {
            s = mm + ":" + ss;
        } else {
            s = "00:" + ss;
        }
        return s;
    }


    /**
     * Ordered Sunday first, to match Calendar.DAY_OF_WEEK minus 1.
     */
    static String[] WEEK_DAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @param timestampSec s 注意传入的是毫秒
     * @return s 格式化： yyyy-MM-dd HH:mm:ss
     */
    public static String formatFullDateTime(Long timestampSec) {
        String s = "";
        s = formatTimestampWithPattern("yyyy-MM-dd HH:mm:ss", timestampSec);
        return s;
    }

    /**
     * @param timestampSec s 注意传入的是秒
     * @return s 格式化： MM-dd  HH:mm:ss
     */
    public static String formatDateTimeWithSeconds(Long timestampSec) {
        String s = "";
        // The input is in seconds and is multiplied by 1000 before formatting. A null Long throws
        // when it is unboxed.
        s = formatTimestampWithPattern("MM-dd  HH:mm:ss", timestampSec * 1000);
        return s;
    }

    /**
     * @param timestampSec s 注意传入的是毫秒
     * @return s 格式化： MM月dd日
     */
    public static String formatMonthDay(Long timestampSec) {
        String s = "";
        // Takes milliseconds as they are, unlike the seconds-based formatters around it.
        s = formatTimestampWithPattern("MM月dd日", timestampSec);
        return s;
    }



    /**
     * @param timestampSec s 注意传入的是秒
     * @return s 格式化： MM-dd  HH:mm
     */
    public static String formatShortDateTime(Long timestampSec) {
        String s = "";
        s = formatTimestampWithPattern("MM-dd  HH:mm", timestampSec * 1000);
        return s;
    }

    /**
     * @param timestampSec s 注意传入的是秒
     * @return s 格式化： yyyy-MM-dd HH:mm
     */
    public static String formatDateTimeMinute(Long timestampSec) {
        String s = "";
        s = formatTimestampWithPattern("yyyy-MM-dd HH:mm", timestampSec * 1000);
        return s;
    }

    /**
     * @param timestampMillis s 注意传入的是毫秒
     * @return s 格式化： yyyy-MM-dd HH:mm
     */
    public static String formatDateTimeMinuteMillis(Long timestampMillis) {
        String s = "";
        s = formatTimestampWithPattern("yyyy-MM-dd HH:mm", timestampMillis);
        return s;
    }


}
