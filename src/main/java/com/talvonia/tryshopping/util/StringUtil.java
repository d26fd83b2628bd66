/*
 * Checks strings and text views for empty content, and takes the text after the last separator
 * match.
 */
package com.talvonia.tryshopping.util;

import android.widget.TextView;

public class StringUtil {

    public static boolean isNotEmpty(String str) {
        // The literal text "null" in these three casings counts as empty, and so does a
        // whitespace-only string. For example, "  " gives false, while "nULL" gives true.
        if ("null".equals(str) || "Null".equals(str) || "NULL".equals(str)) {
            str = "";
        }
        return str != null && !"".equals(str.trim());
    }

    public static boolean isNotEmpty(TextView str){
        // Unlike the String overload, this does not trim, so a view holding only spaces counts as
        // not empty.
        if(str.getText().toString().equals("")){
            return false;
        }
        else{
            return true;
        }
    }

    // symbol 按正则表达式拆分
    public static String substringAfterLast(String s,String symbol){
        // symbol is a regular expression, so "." or "|" must be escaped. Trailing empty pieces are
        // dropped, so "a/b/" with "/" gives "b", and a string with no match comes back whole.
        String[] id = s.split(symbol);
        int l = id.length;
        return id[l - 1];
    }


}
