package com.fenberix.yykb.http.core;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return StringUtils2.isEmpty(s);
    }

    /** 昵称只能由中文、字母、数字和下划线组成 */
    public static boolean isValidNickname(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }
}
