/*
 * One row of the price-list listing, with its identity, name, code, creator, integer state and
 * remark.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import java.io.Serializable;

public class Bean_DataLine_jiageqingdan implements Serializable {

    public String fid;
    public String priceName;
    public String createTime;
    public String priceCode;
    public int state;
    public String creatorId;
    public String groupId;
    public String remark;
    /**
     * itemCount is a double, so it arrives as a decimal even when the count is whole.
     */
    public double itemCount;
    public String creatorName;

}
