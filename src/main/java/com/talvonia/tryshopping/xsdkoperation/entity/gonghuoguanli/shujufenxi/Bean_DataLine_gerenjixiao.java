/*
 * One row of Response_Data_Analysis_GRJX.DataLine, keyed by year and month, with rule, user and
 * company ids.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import java.io.Serializable;

public class Bean_DataLine_gerenjixiao implements Serializable {
    /**
     * year and month are ints, so a missing value reads 0 rather than null.
     */
    public int year;
    public int month;
    public String ruleId;
    public String ruleName;
    public String ruleCode;
    public double totalMoney;
    public double ruleMoney;
    public double provisionMoney;
    public double provisionQuantity;
    public String id;
    public String companyId;
    public String companyName;
    public String userId;
    public String groupId;
    public String userName;
    public String roleName;



}
