/*
 * One payment line in DhData_Bean's lists, made Serializable so it can travel inside that bean.
 * linNum reads 0 when absent.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sale_info;

import java.io.Serializable;

public class DhItems_Bean implements Serializable{
    public double money;
    public String payTypeName;
    public double payAmount;
    public int linNum;
}
