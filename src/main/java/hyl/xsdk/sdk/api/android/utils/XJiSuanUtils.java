/*
 * Evaluates arithmetic expressions given as strings, converts numbers between decimal and binary,
 * octal or hex, converts colors between "r,g,b" and hex form, and solves right-triangle sides and
 * angles. jisuan drives the evaluator. It resets the shared static lists, collapses each innermost
 * "(...)" with kuohao into one number spliced back into sa, and then evaluates what remains with
 * szys. Before scanning, kuohao and szys both run jianxie, which rewrites negative operands into
 * the "[-n]" token form. Both pass each operator and its operands to yunsuan, which also returns
 * negatives as "[-n]". All working state lives in static fields, so each evaluation relies on
 * jisuan resetting them first.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XJiSuanUtils {
    /**
     * Compiled from regex1 on the first jisuan call and reused by every later call.
     */
    private static Pattern p1;
    /**
     * Current tokenizer; jianxie, kuohao and szys each replace it with a matcher over the text
     * they are about to scan.
     */
    public static Matcher m1;
    /**
     * Scan position of kuohao; index2 is the separate scan position used by szys.
     */
    public static int index = 0;
    public static int index2 = 0;
    /**
     * Bounds of the innermost parenthesis pair, set by jisuan before each kuohao call.
     */
    public static int index_kuohao_start = 0;
    public static int index_kuohao_end = 0;
    /**
     * Text being normalized and tokenized: the inside of one parenthesis pair, or the whole of sa
     * in szys.
     */
    public static String subStr;
    /**
     * The whole expression, rewritten as each parenthesized part is replaced by its value.
     */
    public static String sa;
    /**
     * Token alternatives: an unsigned number with an optional decimal part, one operator
     * character, or a negative operand written "[-n]"; "3.5", "%" and "[-2]" are each one token.
     */
    public static String regex1 = "\\d+(\\.\\d+)?|[\\+\\-\\*/%]|\\[\\-\\d+(\\.\\d+)?\\]";
    //保留的小数位数,默认3位
    public static int xiaoshuLength = 3;

    /**
     * Operands and pending + or - operators of the top-level expression (list1, list4) and of one
     * parenthesized part (list2, list3); each pair of lists is folded down to one value.
     */
    public static LinkedList<String> list1 = new LinkedList<String>();
    public static LinkedList<String> list4 = new LinkedList<String>();
    public static LinkedList<String> list2 = new LinkedList<String>();
    public static LinkedList<String> list3 = new LinkedList<String>();

    /**
     * Prints 2 / tan 45°, about 2, using the four-argument jsXLength.
     */
    public static void main(String[] arg) {
        L.println("bianchang=" + jsXLength(45.0, 2.0, true, 2));
    }

    /**
     * @param binOctHex 源进制："BIN"、"OCT" 或 "HEX"
     * @param s         二进制、八进制或十六进制的数字
     * @return 十进制的字符串，进制不支持时返回空字符串
     */
    public static String binOctHexToDesc(String binOctHex, String s) {
        // Integer.valueOf parses with the chosen radix, so ("HEX", "ff") gives "255"; a digit
        // invalid for that radix throws NumberFormatException, and an unknown radix name returns
        // "".
        String result = "";
        if (binOctHex.equals("BIN")) {
            result = Integer.valueOf(s, 2).toString();
        } else if (binOctHex.equals("OCT")) {
            result = Integer.valueOf(s, 8).toString();
        } else if (binOctHex.equals("HEX")) {
            result = Integer.valueOf(s, 16).toString();
        }
        return result;
    }

    /**
     * @param binOctHex 目标进制："BIN"、"OCT" 或 "HEX"
     * @param s         10进制的数字，-128~127
     * @return 二进制或八进制或十六进制的字符串
     */
    public static String descToBinOctHex(String binOctHex, String s) {
        String result = "";
        if (binOctHex.equals("BIN")) {
            // toBinaryString gives a negative int in its 32-bit two's-complement form.
            result = Integer.toBinaryString(Integer.parseInt(s));
            //如果是负数,必须是8位二进制数。
            int a = Integer.parseInt(s);
            // Values 0..127 are left-padded to 8 digits: 5 gives "101" and then "00000101".
            if (a >= 0 && a <= 127) {
                // 正数
                int b = 8 - result.length();
                for (int i = 0; i < b; i++) {
                    result = "0" + result;
                }
            } else if (a < 0 && a >= -128) {
                //负数
                int b = result.length() - 8;
                // For -128..-1 only the low 8 bits are kept: -1 gives thirty-two '1's, trimmed to
                // "11111111". Values outside -128..127 keep their unpadded or 32-bit form.
                result = result.substring(b);
            }
        } else if (binOctHex.equals("OCT")) {
            // Negative values also come out in 32-bit two's complement here; for example, HEX with
            // -1 gives "ffffffff".
            result = Integer.toOctalString(Integer.parseInt(s));
        } else if (binOctHex.equals("HEX")) {
            result = Integer.toHexString(Integer.parseInt(s));
        }
        return result;
    }

    /**
     * 10进制RGB颜色值与16进制颜色值互相转换
     *
     * @param s 16进制颜色值，格式"FFEEEE" 或 "FFEEEEEE"；
     *          或以逗号分隔的10进制颜色值，格式"255,238,238"
     * @return 10进制颜色值描述，或以"#"开头的16进制颜色值
     */
    public static String color(String s) {
        String result = "";
        if (!TextUtils.isEmpty(s)) {
            // A comma selects the decimal-to-hex direction. Otherwise the text is read as 6 or 8
            // hex digits without "#", and any other length returns "".
            if (s.contains(",")) {
                // 十进制颜色值--16进制颜色值
                String[] sp = s.split(",");
                List<String> list = Arrays.asList(sp);
                StringBuilder colorSB = new StringBuilder();
                for (String colorstr : list) {
                    // Each part goes to descToBinOctHex untrimmed, so "255, 238" throws
                    // NumberFormatException on the space, while "255,238,238" becomes "#ffeeee" in
                    // lower case.
                    String hex = XJiSuanUtils.descToBinOctHex(
                            "HEX", colorstr);
                    // 如果只有一位字母或数字。则前面加0凑成2位数
                    if (hex.length() == 1) {
                        // Padding keeps each channel two digits wide, so 5 becomes "05"; values
                        // above 255 still yield three digits.
                        hex = "0" + hex;
                    }
                    colorSB.append(hex);
                }
                result = "#" + colorSB.toString();
            } else {
                // 16进制颜色值--十进制颜色值
                int length = s.length();
                if (length == 6) {
                    // alpha=1.0
                    String r = s.substring(0, 2);
                    String g = s.substring(2, 4);
                    String b = s.substring(4, 6);
                    result = "r:" + XJiSuanUtils.binOctHexToDesc("HEX", r)
                            + " , g:" + XJiSuanUtils.binOctHexToDesc("HEX", g)
                            + " , b:" + XJiSuanUtils.binOctHexToDesc("HEX", b);
                } else if (length == 8) {
                    // In the 8-digit form alpha comes first: "80FF0000" gives "a:128 , r:255 , g:0
                    // , b:0".
                    String a = s.substring(0, 2);
                    String r = s.substring(2, 4);
                    String g = s.substring(4, 6);
                    String b = s.substring(6, 8);
                    result = "a:" + XJiSuanUtils.binOctHexToDesc("HEX", a)
                            + " , r:" + XJiSuanUtils.binOctHexToDesc("HEX", r)
                            + " , g:" + XJiSuanUtils.binOctHexToDesc("HEX", g)
                            + " , b:" + XJiSuanUtils.binOctHexToDesc("HEX", b);
                }
            }
        }
        return result;
    }

    /**
     * 计算四则运算表达式(支持括号和取余，负数写成[-n])
     *
     * @param s 表达式
     * @return 计算结果
     */
    public static String jisuan(String s) {
        // 先清空
        list1.clear();
        // Clearing the shared lists first keeps values left by an earlier call, such as one that
        // threw partway through, out of this evaluation.
        list4.clear();
        list2.clear();
        list3.clear();

        if (p1 == null)
            p1 = Pattern.compile(regex1);
        sa = s;
        //去除空格。逗号
        format_kongge_douhao();

        // 先算括号的
        while (sa.indexOf("(") != -1) {
            // 每次一次循环后，都需要重新获取class Matcher
            m1 = p1.matcher(sa);
            // 最后一个左小括号
            index_kuohao_start = sa.lastIndexOf("(");
            // 与之对应的右小括号
            index_kuohao_end = sa.indexOf(")", index_kuohao_start);
            // Taking the last "(" and the first ")" after it always picks an innermost pair, so
            // kuohao never sees nested parentheses. A "(" with no later ")" leaves the end at -1,
            // and substring in kuohao throws.
            kuohao();
            // 用算出的数替换原来的算式
            StringBuilder sb1 = new StringBuilder(sa);
            // The span from "(" through ")" inclusive is replaced by the value kuohao left at the
            // front of list2, so "(1-5)*2" becomes "[-4]*2".
            sb1.replace(index_kuohao_start, index_kuohao_end + 1,
                    list2.removeFirst());
            sa = sb1.toString().trim();
        }
        m1 = p1.matcher(sa);
        // Continuing the trace, szys turns "[-4]*2" into "[-8]", which is unwrapped below and
        // formatted as "-8".
        szys();
        String result = list1.removeFirst();
        // The bracket form only marks a token, and Double.valueOf cannot parse it, so the brackets
        // are stripped first.
        if (result.matches("\\[\\-\\d+(\\.\\d+)?\\]")) {
            result = result.substring(1, result.length() - 1);
        }
        double d_result = Double.valueOf(result);
        // The result is formatted to three places whatever xiaoshuLength is set to.
        return formatDoubleX3(d_result);
    }

    /**
     * 去除空格 逗号
     */
    private static void format_kongge_douhao() {
        // Only plain spaces are removed, not tabs. Dropping commas makes "1,000" read as 1000.
        if (sa.contains(" ")) {
            sa = sa.replaceAll(" ", "");
        }

        if (sa.contains(",")) {
            sa = sa.replaceAll(",", "");
        }
    }

    /**
     * 算括号里的，计算结果到list2里
     */
    private static void kuohao() {

        // This is the text strictly between the parentheses. jianxie must rewrite it before the
        // matcher below is built, because a matcher is bound to the string it scans.
        subStr = sa.substring(index_kuohao_start + 1, index_kuohao_end);
        // 去除多余的+,-符号
        jianxie();
        m1 = p1.matcher(subStr);
        String ss = "";
        String aa = "";
        String bb = "";
        String aaa = "";
        String bbb = "";
        String ccc = "";
        String ddd = "";
        index = 0;
        // find(index) restarts the search at index, so the loop walks tokens left to right and can
        // skip tokens consumed below.
        while (m1.find(index)) {
            ss = m1.group();
            if (ss.matches("\\d+(\\.\\d+)?")) {
                list2.add(ss);
            } else if (ss.matches("\\[\\-\\d+(\\.\\d+)?\\]")) {
                list2.add(ss);
            } else if (ss.matches("[\\+\\-]")) {
                list3.add(ss);
            } else if (ss.matches("[\\*/%]")) {
                // 先满足高级运算

                aa = list2.removeLast();
                // *, / and % are applied at once. The left operand is popped from list2, and the
                // very next token is taken and skipped as the right operand, which gives them
                // precedence and left-to-right order. "2+3*4" leaves [2, 12] with "+" pending, and
                // "2*3*4" leaves 24.
                index = m1.end();
                m1.find(index);
                bb = m1.group();
                ddd = yunsuan(aa, ss, bb);
                list2.add(ddd);

            }
            index = m1.end();
        }
        // 最后算+-
        while (!list3.isEmpty()) {
            // + and - are then folded from the front, left to right: for "10-2+3", [10, 2, 3] with
            // [-, +] gives 8 and then 11.
            aaa = list2.removeFirst();
            bbb = list2.removeFirst();
            ccc = list3.removeFirst();
            ddd = yunsuan(aaa, ccc, bbb);
            list2.addFirst(ddd);
        }
    }

    /**
     * Runs the same scan as kuohao, but over the whole of sa using list1, list4 and index2. After
     * jisuan has replaced every parenthesized part, it leaves the final value at the front of
     * list1.
     */
    private static void szys() {
        subStr = sa;
        // 去除多余的+,-符号
        jianxie();
        m1 = p1.matcher(subStr);
        String ss1 = "";
        String aa = "";
        String bb = "";
        String aaa = "";
        String bbb = "";
        String ccc = "";
        String ddd = "";
        index2 = 0;
        while (m1.find(index2)) {
            ss1 = m1.group();
            if (ss1.matches("\\d+(\\.\\d+)?")) {
                list1.addLast(ss1);
            } else if (ss1.matches("\\[\\-\\d+(\\.\\d+)?\\]")) {
                list1.addLast(ss1);
            } else if (ss1.matches("[\\+\\-]")) {
                list4.addLast(ss1);
            } else if (ss1.matches("[\\*/%]")) {
                // 先满足高级运算

                aa = list1.removeLast();
                index2 = m1.end();
                m1.find(index2);
                bb = m1.group();
                ddd = yunsuan(aa, ss1, bb);
                list1.addLast(ddd);

            }
            index2 = m1.end();
        }
        // 最后算+-
        while (!list4.isEmpty()) {
            aaa = list1.removeFirst();
            bbb = list1.removeFirst();
            ccc = list4.removeFirst();
            ddd = yunsuan(aaa, ccc, bbb);
            list1.addFirst(ddd);

        }

    }

    /**
     * @param num1 前数字
     * @param op   运算符号
     * @param num2 后数字
     * @return 根据op的值进行运算并返回String结果
     */
    private static String yunsuan(String num1, String op, String num2) {
        double f1 = 0;
        double f2 = 0;
        BigDecimal bd1 = null;
        BigDecimal bd2 = null;
        String bd3 = "";
        if (num1.matches("\\[\\-\\d+(\\.\\d+)?\\]"))
            f1 = Double.parseDouble(num1.substring(1, num1.length() - 1));
        else
            f1 = Double.parseDouble(num1);
        if (num2.matches("\\[\\-\\d+(\\.\\d+)?\\]"))
            f2 = Double.parseDouble(num2.substring(1, num2.length() - 1));
        else
            f2 = Double.parseDouble(num2);

        // "[-n]" operands were unwrapped above. BigDecimal.valueOf uses the double's shortest
        // decimal text, so 0.1 + 0.2 gives "0.3".
        bd1 = BigDecimal.valueOf(f1);
        bd2 = BigDecimal.valueOf(f2);
        // 运算
        char op1 = op.charAt(0);
        switch (op1) {
            case '+':
                bd3 = bd1.add(bd2).toPlainString();
                break;
            case '-':
                bd3 = bd1.subtract(bd2).toPlainString();
                break;
            case '*':
                bd3 = bd1.multiply(bd2).toPlainString();
                break;
            case '/':
                // On a zero divisor the error text is thrown as an ArithmeticException.
                // Quotients are rounded half up to xiaoshuLength places.
                bd3 = "错误(除数为0)";
                try {
                    bd3 = bd1.divide(bd2, xiaoshuLength, BigDecimal.ROUND_HALF_UP).toString();
                } catch (Exception e1) {
                    throw new ArithmeticException(bd3);
                }
                break;
            case '%':
                bd3 = "错误(对0求余)";
                try {
                /*
                  只对整数部分求余(toBigInteger())。
                  BigInteger.mod()要求除数为正数，所以先取bd2的绝对值；
                  被除数为负数时，对其绝对值求余后再加上负号。
                */
                bd2 = bd2.abs();
                // Example: -7 % 3 takes 7 mod 3 = 1 and returns "-1", while 7 % -3 gives 1. Only
                // the integer part of the dividend decides the sign, so -0.5 % 2 gives "0".
                if (bd1.toBigInteger().intValue() < 0) {
                    bd1 = bd1.abs();
                    bd3 = "-" + bd1.toBigInteger().mod(bd2.toBigInteger()).toString();
                } else {
                    bd3 = bd1.toBigInteger().mod(bd2.toBigInteger()).toString();
                }
                } catch (Exception e) {
                    throw new ArithmeticException(bd3);
                }
                break;
        }
        // 如果含有"-"
        if (bd3.indexOf("-") != -1)
            bd3 = "[" + bd3 + "]";
        // Results containing "-" have been wrapped as "[-n]" so later scans read them as one
        // negative operand rather than a minus operator followed by a number.
        return bd3;
    }

    /**
     * 除去多余的+,-符号
     */
    private static void jianxie() {
        // --
        if (subStr.startsWith("--")) {
            // Only one leading pair is collapsed: "--5" gives "5", "-+5" or "+-5" gives "-5", and
            // "++5" or "+5" gives "5".
            subStr = subStr.substring(2);
        }

        // -+
        else if (subStr.startsWith("-+")) {
            subStr = "-" + subStr.substring(2);
        }

        // +-
        else if (subStr.startsWith("+-")) {
            subStr = "-" + subStr.substring(2);
        }
        // ++
        else if (subStr.startsWith("++")) {
            subStr = subStr.substring(2);
        }
        // +
        else if (subStr.startsWith("+")) {
            subStr = subStr.substring(1);
        }
        // 如果最前面是-
        m1 = p1.matcher(subStr);
        // A leading "-" is merged into the next number, so "-3+2" becomes "[-3]+2". An empty
        // string yields no match, and group() then throws IllegalStateException.
        m1.find(0);
        if (m1.group().equals("-")) {
            int index = m1.end();
            m1.find(index);
            String ss4 = "[-" + m1.group() + "]";
            index = m1.end();
            subStr = ss4 + subStr.substring(index);
        }
        m1 = p1.matcher(subStr);
        // Each pass rewrites the first occurrence of every sign pair and repeats until none is
        // left. "5+-3" becomes "5+[-3]", "5-+3" becomes "5-3" and "5--3" becomes "5-[-3]", while
        // "2*-3", "2/-3" and "2%-3" get "[-3]" after the operator.
        while (subStr.indexOf("+-") != -1 || subStr.indexOf("-+") != -1
                || subStr.indexOf("--") != -1 || subStr.indexOf("*-") != -1
                || subStr.indexOf("/-") != -1 || subStr.indexOf("%-") != -1) {
            m1 = p1.matcher(subStr);
            int index = 0;
            // 符号对中第一个符号的位置
            int opIndex = 0;
            // +-
            if (subStr.indexOf("+-") != -1) {
                opIndex = subStr.indexOf("+-");
                // Searching from opIndex + 1 matches the second sign, and the token after it is
                // the number that sign applies to.
                index = opIndex + 1;
                m1.find(index);
                m1.group();
                index = m1.end();
                m1.find(index);
                String ss4 = "[-" + m1.group() + "]";
                index = m1.end();
                subStr = subStr.substring(0, opIndex + 1) + ss4
                        + subStr.substring(index);
            }
            m1 = p1.matcher(subStr);
            // -+
            if (subStr.indexOf("-+") != -1) {
                opIndex = subStr.indexOf("-+");
                index = opIndex + 1;
                m1.find(index);
                m1.group();
                index = m1.end();
                m1.find(index);
                // In the "-+" case the "+" is dropped and the number stays unbracketed.
                String ss4 = m1.group();
                index = m1.end();
                subStr = subStr.substring(0, opIndex + 1) + ss4
                        + subStr.substring(index);
            }
            m1 = p1.matcher(subStr);
            // --
            if (subStr.indexOf("--") != -1) {
                opIndex = subStr.indexOf("--");
                index = opIndex + 1;
                m1.find(index);
                m1.group();
                index = m1.end();
                m1.find(index);
                String ss4 = "[-" + m1.group() + "]";
                index = m1.end();
                subStr = subStr.substring(0, opIndex + 1) + ss4
                        + subStr.substring(index);
            }
            m1 = p1.matcher(subStr);
            // *-
            if (subStr.indexOf("*-") != -1) {
                opIndex = subStr.indexOf("*-");
                index = opIndex + 1;
                m1.find(index);
                m1.group();
                index = m1.end();
                m1.find(index);
                String ss4 = "[-" + m1.group() + "]";
                index = m1.end();
                subStr = subStr.substring(0, opIndex + 1) + ss4
                        + subStr.substring(index);
            }
            m1 = p1.matcher(subStr);
            // /-
            if (subStr.indexOf("/-") != -1) {
                opIndex = subStr.indexOf("/-");
                index = opIndex + 1;
                m1.find(index);
                m1.group();
                index = m1.end();
                m1.find(index);
                String ss4 = "[-" + m1.group() + "]";
                index = m1.end();
                subStr = subStr.substring(0, opIndex + 1) + ss4
                        + subStr.substring(index);
            }

            m1 = p1.matcher(subStr);
            // %-
            if (subStr.indexOf("%-") != -1) {
                opIndex = subStr.indexOf("%-");
                index = opIndex + 1;
                m1.find(index);
                m1.group();
                index = m1.end();
                m1.find(index);
                String ss4 = "[-" + m1.group() + "]";
                index = m1.end();
                subStr = subStr.substring(0, opIndex + 1) + ss4
                        + subStr.substring(index);
            }
        }
    }

    /**
     * double转String
     *
     * @param d 转换的double ,保留3位小数(只要不为0的)
     * @return 字符串
     */
    private static String formatDoubleX3(double d) {
        String result = XJiSuanUtils.formatDouble(3, d);
        // Trailing zeros are stripped one by one from the three-decimal form: "2.500" becomes
        // "2.5", and "4.000" becomes "4". This relies on exactly three decimals and a
        // one-character decimal separator.
        if (result.charAt(result.length() - 1) == '0') {
            result = result.substring(0, result.length() - 1);
            if (result.charAt(result.length() - 1) == '0') {
                result = result.substring(0, result.length() - 1);
                if (result.charAt(result.length() - 1) == '0') {
                    result = result.substring(0, result.length() - 2);
                }
            }
        }
        return result;
    }

    /**
     * double转String(保留小数点后xiaoshuLength位)
     *
     * @param xiaoshuLength 保留小数点后xiaoshuLength位
     * @param d             转换的double
     * @return 字符串
     */
    private static String formatDouble(int xiaoshuLength, double d) {
        // %.nf rounds half up and uses the default locale, so 2.5 with 3 places gives "2.500".
        return String.format("%." + xiaoshuLength + "f", d);
    }

    /**
     * 根据两边长度之比用反三角函数求角度
     *
     * @param bianChang1      边1的长度
     * @param bianChang2      边2的长度
     * @param aSin_aCost_aTan 0=aSin,1=aCos,2=aTan
     * @return 角度
     */
    public static double jsDegrees(double bianChang1, double bianChang2, int aSin_aCost_aTan) {
        double radians = 0;
        // The ratio bianChang1 / bianChang2 goes through the chosen inverse function and is
        // converted to degrees: (1, 2, 0) gives asin 0.5, about 30°. asin and acos give NaN for
        // ratios outside -1..1, and an unknown selector returns 0.
        switch (aSin_aCost_aTan) {
            case 0:
                radians = Math.asin(bianChang1 / bianChang2);
                break;
            case 1:
                radians = Math.acos(bianChang1 / bianChang2);
                break;
            case 2:
                radians = Math.atan(bianChang1 / bianChang2);// 正切
                break;
        }
        return XJiSuanUtils.radiansToDegrees(radians);
    }

    /**
     * 根据角度和一边长度求另一边长度，例如 x长度=2*cos45°
     *
     * @param degrees1       角度
     * @param bianChang1     边1的长度
     * @param isZhiJiaoBian  为true时用边1除以比例，否则用边1乘以比例
     * @param sin_cost_tan   0=sin,1=cos,2=tan
     * @return x的长度
     */
    public static double jsXLength(double degrees1, double bianChang1,
                                   boolean isZhiJiaoBian, int sin_cost_tan) {
        double result = 0;
        double radians = XJiSuanUtils.degreesToRadians(degrees1);
        double bi = 0;//比例
        switch (sin_cost_tan) {
            case 0:
                bi = Math.sin(radians);// 正弦
                break;
            case 1:
                bi = Math.cos(radians);// 余弦
                break;
            case 2:
                bi = Math.tan(radians);// 正切
                break;
        }
        // Example: (60, 2, false, 1) gives 2 × cos 60°, about 1. An unknown selector leaves the
        // ratio at 0, so the dividing branch gives Infinity for a positive side.
        result = isZhiJiaoBian ? (bianChang1 / bi) : (bianChang1 * bi);
        return result;
    }

    /**
     * 直角三角形中根据两边长度求第三边长度
     *
     * @param zhijiao_bianChang1      直角边的长度
     * @param bianChang2              另一边长度
     * @param bianChang2IsZhiJiaoBian 另一边是否也是直角边(否则为斜边)
     * @return 第三边长度
     */
    public static double jsXLength(double zhijiao_bianChang1, double bianChang2, boolean bianChang2IsZhiJiaoBian) {
        double result = 0;
        // With both sides as legs, (3, 4, true) gives the hypotenuse 5.
        if (bianChang2IsZhiJiaoBian) {
            //勾股定理
            result = Math.sqrt(Math.pow(zhijiao_bianChang1, 2) + Math.pow(bianChang2, 2));
        } else {
            //求未知直角边
            double radians = Math.acos(zhijiao_bianChang1 / bianChang2);
            // acos(leg / hypotenuse) is the angle beside the known leg, and its tangent times that
            // leg is the other leg. (3, 5, false) gives acos 0.6 ≈ 53.13°, tan ≈ 4/3 and a result
            // of about 4, matching sqrt(5² − 3²).
            double bi = Math.tan(radians);// 正切
            result = zhijiao_bianChang1 * bi;
        }
        return result;
    }

    public static double radiansToDegrees(double radians) {
        return (Math.toDegrees(radians));
    }

    public static double degreesToRadians(double degrees) {
        return (Math.toRadians(degrees));
    }
}
