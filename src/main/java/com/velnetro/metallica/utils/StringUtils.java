package com.velnetro.metallica.utils;

/**
 * 字符串工具
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** null或长度为0时返回true */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
