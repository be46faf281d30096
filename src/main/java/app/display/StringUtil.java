/*
 * Tells whether a string is null or has no characters; whitespace counts as content.
 */
package app.display;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null 或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
