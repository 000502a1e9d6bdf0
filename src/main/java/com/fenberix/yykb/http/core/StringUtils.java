/*
 * Null-tolerant static string checks; isNumeric and isPasswordValid just call isDigits and
 * isValidPassword.
 */
package com.fenberix.yykb.http.core;

/**
 * 字符串工具与字符串校验工具
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        // The cast picks the CharSequence overload; without it the call would recurse into itself.
        return isEmpty((CharSequence) s);
    }

    /** 昵称只能由中文、字母、数字和下划线组成 */
    public static boolean isValidNickname(String s) {
        // The + rejects an empty string.
        return s != null && s.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** null、空串或只有空白 */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** 非空且全为数字 */
    public static boolean isDigits(String s) {
        return !isEmpty(s) && s.matches("[0-9]+");
    }

    public static boolean isNumeric(String s) {
        return isDigits(s);
    }

    /** 密码只能由字母和数字组成 */
    public static boolean isValidPassword(String s) {
        return !isEmpty(s) && s.matches("[A-Za-z0-9]+");
    }

    public static boolean isPasswordValid(String s) {
        return isValidPassword(s);
    }

    /** 11 位手机号，以 1 开头 */
    public static boolean isValidPhone(String s) {
        // matches needs the whole string, so 12 digits or a +86 prefix fail.
        return s != null && s.matches("1[0-9]{10}");
    }

    /** 隐藏手机号中间四位：13812345678 -> 138****5678 */
    public static String maskPhone(String phone) {
        // Length 7 or more keeps three leading and four trailing characters, so 1234567 becomes
        // 123****4567.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 参数名不为空且有值 */
    public static boolean isValidPair(String name, String value) {
        // An empty value passes; only a null value fails.
        return !isEmpty(name) && value != null;
    }
}
