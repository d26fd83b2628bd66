/*
 * Groups one record's totals as double fields, a dhItems list of Bean_jiaoban_DhItems lines and
 * identifying strings; it has no methods, so nothing computes moneyTotal from the item amounts or
 * keeps the two in step.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import java.io.Serializable;
import java.util.List;

public class Bean_jiaoban_DhData implements Serializable {
    public String printTime;
    public String storeName;
    public String handoverNo;

    public double moneyTotal;

    public double rechargeTotal;//充值合计
    public double wxOrderTotal;

    public double shoppingCardTotal;//礼品卡合计
    public double serviceCardTotal;


    public List<Bean_jiaoban_DhItems> dhItems;

    public String cashierName;
    public String workTime;
    public String startTimeStr;
    public String endTimeStr;
    public String fid;
    public String name;
    /**
     * An int flag rather than a boolean, reading 0 when unset.
     */
    public int isHandover;
    public double standbyMoney;//备用金
    public int orderCount;//订单个数
}
