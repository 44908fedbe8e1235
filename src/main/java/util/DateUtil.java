/*
 * Formats and parses dates with a new Chinese-locale SimpleDateFormat on each call, so no
 * formatter instance is shared between threads.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 解析失败返回 new Date(0), never null. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (Exception e) {
            // This is epoch zero, so a failed parse cannot be told apart from a real epoch-zero
            // value.
            return new Date(0);
        }
    }
}
