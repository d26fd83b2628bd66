/*
 * Holds one summary record for Response_SaleInfo: double totals and counts, identifying and time
 * strings, a nested BusinessData_Bean, and lists of DhItems_Bean and ReDataList_Bean per category.
 * It has no logic, so nothing here checks the totals against the lists.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sale_info;

import java.io.Serializable;
import java.util.List;

public class DhData_Bean implements Serializable {

    public double savingsTotal        ;
    public String cashierName         ;
    /**
     * isHandover and orderCount are doubles, so compare them numerically, for example isHandover
     * == 1.0, rather than as booleans or ints.
     */
    public double isHandover          ;
    public double shoppingCardTotal   ;
    public double orderCount          ;
    public double serviceCardTotal    ;
    public String fid                 ;
    public double rechargeTotal       ;
    public String handoverNo          ;
    public double standbyMoney        ;
    public String storeName           ;
    /**
     * businessData repeats totals that also sit at the top level, such as businessTotal,
     * orderMoneyTotal, refudnmoneyTotal and wxRefudnmoneyTotal. Nothing here keeps the two copies
     * equal.
     */
    public BusinessData_Bean businessData;
    public double buyTotal            ;
    public String name                ;
    public double entityCardRechargeTotal;
    public String startTimeStr        ;
    public double moneyTotal          ;
    /**
     * reDataJson is a raw String kept beside the typed reDataList, and the bean does not derive
     * either one from the other.
     */
    public String reDataJson          ;
    public double wxOrderTotal        ;
    public String workTime            ;
    public double businessTotal       ;
    public double wxRefudnmoneyTotal  ;
    public double refudnmoneyTotal    ;
    public String endTimeStr          ;
    public double entityCardBuyTotal  ;
    public double orderMoneyTotal     ;
    public List<DhItems_Bean> dhItems ;
    public List<DhItems_Bean> buyList ;
    public List<DhItems_Bean> entityCardRechargeList;
    public List<ReDataList_Bean> reDataList  ;
    public List<DhItems_Bean> savingsList    ;
    public List<DhItems_Bean> entityCardBuyList;
}
