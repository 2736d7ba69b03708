/*
 * Does decimal arithmetic by parsing each operand as a BigDecimal, then converting the result back
 * to double. Text that is not a number throws NumberFormatException.
 */
package com.bradano.common.utils;

import java.math.BigDecimal;

/**
 * 金额计算（BigDecimal，避免浮点误差）
 */
public class MathUtil {

    public static double add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static double sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form, so sub(0.3, 0.1) gives 0.2
        // rather than 0.19999999999999998.
        return sub(Double.toString(v1), Double.toString(v2));
    }

    /** 相减 */
    public static double subNums(String v1, String v2) {
        return sub(v1, v2);
    }

    /** 相乘，保留 scale 位小数 */
    public static double mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 四舍五入，保留 scale 位小数 */
    public static String round(double v, int scale) {
        // round(2.345, 2) returns "2.35". toPlainString avoids exponent notation and keeps
        // trailing zeros, so round(1.0, 2) returns "1.00".
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
