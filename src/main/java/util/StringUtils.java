/*
 * Null-safe emptiness check: true for null or zero-length strings.
 */
package util;

public class StringUtils {

    /** null 或 "" */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
