/*
 * Serializable entry of Response_youhuiquan_detail.useLimits, holding an int canUseQty, a String
 * id and a double amount.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import java.io.Serializable;

public class Bean_shiyong_condition implements Serializable {
    public int canUseQty;
    public String id;
    public double amount;
}
