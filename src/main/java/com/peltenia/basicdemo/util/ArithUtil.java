package com.peltenia.basicdemo.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices: double subtraction alone gives results such as
 * 98.0 - 68.9 = 29.099999999999994.
 */
public class ArithUtil {

    private ArithUtil() {
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
