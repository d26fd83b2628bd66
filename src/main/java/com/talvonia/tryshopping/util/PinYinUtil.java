package com.talvonia.tryshopping.util;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母. 用 GB2312 一级汉字(按拼音排序)的区位码范围查首字母; 其他字符原样保留
 */
public class PinYinUtil {

    /**
     * GB2312 区位码(区*100+位)中每个首字母的起点, 最后一个是一级汉字的终点
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    private PinYinUtil() {
    }

    /**
     * 字符串中每个汉字换成拼音首字母, 例如 "宝马X5" -> "bmX5"
     */
    public static String getSpells(String characters) {
        if (characters == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < characters.length(); i++) {
            char ch = characters.charAt(i);
            if (ch < 0x80) {
                buffer.append(ch);
            } else {
                buffer.append(getFirstLetter(ch));
            }
        }
        return buffer.toString();
    }

    private static char getFirstLetter(char ch) {
        byte[] bytes = String.valueOf(ch).getBytes(GB2312);
        if (bytes.length < 2) {
            return ch;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return ch;
    }
}
