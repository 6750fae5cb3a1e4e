/*
 * Checks input text against two precompiled patterns, one for mobile numbers and one for
 * passwords, and returns false for null instead of throwing.
 */
package com.fenrotor.lib_core.utils;

import java.util.regex.Pattern;

public class FormatUtil {

    // 手机号：11位数字，1开头，第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    // 密码：6-20位英文及数字组合（两种都要有）
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");

    public static boolean isPhone(String phone) {
        // matches() must cover the whole string, so "138123456789" fails on length and
        // "12812345678" fails on the second digit.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPswOk(String password) {
        // Both lookaheads must succeed: "abc123" passes, while "abcdef", "123456" and anything
        // containing a symbol or space fail.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
