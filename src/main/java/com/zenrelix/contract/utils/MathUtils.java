/*
 * Money arithmetic on strings or BigDecimals in which null or blank inputs count as zero; the
 * string overloads parse their inputs, delegate to the BigDecimal overloads and print the result
 * with toPlainString.
 */
package com.zenrelix.contract.utils;

import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，空值按0计
 */
public class MathUtils {

    public static BigDecimal toBigDecimal(String value) {
        // Surrounding spaces are trimmed, and non-numeric text makes the BigDecimal constructor
        // throw NumberFormatException.
        return StrUtil.isBlank(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String a, String b) {
        // toPlainString avoids exponent form, so a result such as 1E+3 prints as 1000.
        return add(toBigDecimal(a), toBigDecimal(b)).toPlainString();
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return zero(a).add(zero(b));
    }

    public static String substract(String a, String b) {
        return substract(toBigDecimal(a), toBigDecimal(b)).toPlainString();
    }

    public static BigDecimal substract(BigDecimal a, BigDecimal b) {
        return zero(a).subtract(zero(b));
    }

    public static String multiply(String a, String b) {
        return multiply(toBigDecimal(a), toBigDecimal(b)).toPlainString();
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return zero(a).multiply(zero(b));
    }

    public static String divide(String a, String b, int scale) {
        return divide(toBigDecimal(a), toBigDecimal(b), scale).toPlainString();
    }

    public static BigDecimal divide(BigDecimal a, BigDecimal b, int scale) {
        // Rounds half up to the given scale, so 10 divided by 3 at scale 2 gives 3.33; a null,
        // blank or zero divisor makes divide throw ArithmeticException.
        return zero(a).divide(zero(b), scale, RoundingMode.HALF_UP);
    }

    private static BigDecimal zero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
