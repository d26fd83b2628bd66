/*
 * Adds, subtracts, multiplies, divides and rounds Number values through BigDecimal, so results
 * avoid the small binary errors of plain double arithmetic. Each operation returns null if any
 * operand is null. The scaled operations fall back to DEF_DIV_SCALE when the scale is null or
 * negative. Rounding is half-up, and main prints plain double results next to these for
 * comparison.
 */
package com.talvonia.tryshopping.util;

import java.io.Serializable;
import java.math.BigDecimal;

public class DoubleUtil implements Serializable{

    private static final long serialVersionUID = -6010645529540878278L;

    // 四舍五入默认保留2位小数
    private static final Integer DEF_DIV_SCALE = 2;

    /**
     * 提供精确的加法运算。
     * 
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @return 两个参数的和
     */

    public static Double add(Number v1, Number v2) {
        if (v1 == null || v2 == null) {
            return null;
        }
        // Going through Double.toString uses the shortest decimal form, so 1.6 becomes exactly 1.6
        // instead of the long binary expansion that new BigDecimal(double) would give; NaN or
        // infinite values make this constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // The exact sum is converted back to double, so the result is the double nearest the
        // decimal sum.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     * 
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @return 两个参数的差
     */

    public static Double sub(Number v1, Number v2) {
        if (v1 == null || v2 == null) {
            return null;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // For 1.6 and 1.5 this yields 0.1, where the plain double subtraction in main prints a
        // value slightly above it.
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * 
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return 两个参数的积
     */

    public static Double mul(Number v1, Number v2) {
        if (v1 == null || v2 == null) {
            return null;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * 
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @param scale
     *            表示表示需要精确到小数点以后几位。【四舍五入】
     * @return 两个参数的积
     */

    public static Double mul(Number v1, Number v2, Integer scale) {
        if (v1 == null || v2 == null) {
            return null;
        }
        if (scale == null || scale < 0) {
            scale = DEF_DIV_SCALE;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // The exact product becomes a double first, and round then parses it again: mul(1.005, 3,
        // 2) multiplies to 3.015 and rounds to 3.02.
        return DoubleUtil.round(b1.multiply(b2).doubleValue(), scale);
    }

    /**
     * 提供（相对）精确的除法运算。 <br>
     * 默认精确到小数点以后2位，以后的数字四舍五入。
     * 
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @return 两个参数的商
     */

    public static Double div(Number v1, Number v2) {
        if (v1 == null || v2 == null) {
            return null;
        }
        // Non-null operands pass straight on with the default scale of 2, so div(33.0, 100) gives
        // 0.33.
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。
     * 
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @param scale
     *            表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */

    public static Double div(Number v1, Number v2, Integer scale) {
        if (v1 == null || v2 == null) {
            return null;
        }
        if (scale == null || scale < 0) {
            scale = DEF_DIV_SCALE;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // Rounds half-up at the given scale, so div(2, 3) gives 0.67 and div(1, 3) gives 0.33; a
        // zero divisor makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的四舍五入运算。
     * 
     * @param v
     *            需要四舍五入的数字
     * @param scale
     *            小数点后保留几位
     * @return 四舍五入后的数字
     */

    public static Double round(Number v, Integer scale) {
        if (v == null) {
            return null;
        }
        if (scale == null || scale < 0) {
            scale = DEF_DIV_SCALE;
        }
        BigDecimal b = new BigDecimal(Double.toString(v.doubleValue()));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the scale only rounds: round(2.345, 2) starts from the string "2.345"
        // and gives 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void main(String[] args) {

        Number d1 = 1.6D;
        Number d2 = 1.5D;
        System.out.println(d1.doubleValue() - d2.doubleValue());
        System.out.println(sub(d1, d2));
        System.out.println(d1.doubleValue() + d2.doubleValue());
        System.out.println(add(d1, d2));
        System.out.println(div(33.0, 100));

    }

}
