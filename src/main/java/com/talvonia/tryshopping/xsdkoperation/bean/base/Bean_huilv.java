/*
 * Describes one currency with its code, name, symbol, scale, precision and rate. Unless assigned,
 * exchangeRate stays 1 and currencySymbol stays ¥.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import java.io.Serializable;

public class Bean_huilv implements Serializable {
    public boolean isDef; // true：默认币种
    public String currencyId;
    public int scale;
    public String currencyCode;
    public String currencyName;
    public double smallestSize; // 精度
    public double exchangeRate = 1;
    public String currencySymbol = "¥"; // 币值符号

    public String exchangeRateDate; // 汇率日期
}
