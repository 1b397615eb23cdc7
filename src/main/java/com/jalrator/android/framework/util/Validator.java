/*
 * Regex checks on user input: Chinese characters, alphanumerics, mobile numbers and password
 * strength. Each matching method needs the whole string to match, except containsChinese, which
 * succeeds on any single matching character.
 */
package com.jalrator.android.framework.util;

import java.util.regex.Pattern;

public class Validator {
    public static boolean containsChinese(String str){
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        if (pattern.matcher(str).find()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAlphanumeric(String s) {
        // The string must be non-empty and hold only ASCII letters and digits.
        return Pattern.matches("^[A-Za-z0-9]+$", s);
    }

    public static boolean isChinaMobile(String mobile) {
        // Eleven digits starting with 1 and then 3–9: "13812345678" passes, "12812345678" fails.
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isStrongPassword(String password) {
        // Needs at least 8 characters, including a letter, a digit 1–9 and one of !@#$%^&*; '0'
        // doesn't count as the digit, so "abc00000!" fails and "abc10000!" passes.
        return Pattern.matches("^(?=.*[a-zA-Z])(?=.*[1-9])(?=.*[!@#$%^&*]).{8,}$", password);
    }
}
