package com.lordavo.chuanggecarsteward.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：秒/毫秒与日期文本之间的转换
 */
public class DateUtils {

    /**
     * 按格式输出秒级时间戳
     */
    public static String formatSeconds(long seconds, String pattern) {
        return formatDate(new Date(seconds * 1000L), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 当前时间按格式输出
     */
    public static String getCurrentDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * 日期文本转毫秒；无法解析时返回 0
     */
    public static long dateToMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 把日期文本从一种格式转成另一种格式
     */
    public static String convert(String fromPattern, String toPattern, String value) {
        return formatDate(new Date(dateToMillis(value, fromPattern)), toPattern);
    }
}
