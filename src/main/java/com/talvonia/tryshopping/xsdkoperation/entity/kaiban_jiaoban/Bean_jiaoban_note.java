/*
 * Summary row in the DataLine list of Response_jiaoban_list, holding an id, a name, time strings,
 * a total and a cashier name.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import java.io.Serializable;

public class Bean_jiaoban_note implements Serializable {
    public String fid;
    public String name;
    public String startTimeStr;
    public String endTimeStr;
    public double moneyTotal;
    public String cashierName;
}
