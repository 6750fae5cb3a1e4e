package com.lanmerio.pethospital.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务器日期格式化：the server sends dates as "/Date(<millis>)/" strings (the same form as the
 * message history MsgTime). These helpers take the millisecond number out and format it in the
 * device's time zone.
 */
public class GetDateFormatUtil {

    /**
     * The number between the parentheses, with an optional sign.
     */
    private static final Pattern DATE_NUMBER = Pattern.compile("\\((-?\\d+)");

    /**
     * 日期：yyyy-MM-dd (birthdays, list dates).
     */
    public static String getDateNumberStr(String dateStr) {
        return formatDateNumber(dateStr, "yyyy-MM-dd");
    }

    /**
     * 日期时间：yyyy-MM-dd HH:mm:ss (order times; IMChufangResActivity parses it back with this pattern).
     */
    public static String getDateNumberStr2(String dateStr) {
        return formatDateNumber(dateStr, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A null or empty string gives "". A string with no "(number" in it is returned unchanged.
     */
    private static String formatDateNumber(String dateStr, String pattern) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        Matcher matcher = DATE_NUMBER.matcher(dateStr);
        if (!matcher.find()) {
            return dateStr;
        }
        long millis = Long.parseLong(matcher.group(1));
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
