/*
 * Named entry whose start and end times are kept as strings, not as parsed time values.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import java.io.Serializable;

public class Bean_banci implements Serializable {
    public String endTimeStr;
    public String startTimeStr;
    public String name;
}
