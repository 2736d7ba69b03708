/*
 * Holds a single string check built on a regular expression.
 */
package com.bradano.common.utils;

import java.util.regex.Pattern;

public class MTestUtils {
    /** 是否含有中文 */
    public static boolean isContainChinese(String str) {
        // Matches any character in the range U+4E00 to U+9FA5. A null string gives false.
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }
}
