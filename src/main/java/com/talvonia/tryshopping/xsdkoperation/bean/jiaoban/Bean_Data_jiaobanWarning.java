/*
 * Warning payload holding an int status plus two order lists, bdOrders and npOrders, which share
 * one row type.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiaoban;

import java.util.List;

public class Bean_Data_jiaobanWarning {
    public int status;
    public List<Bean_BdOrders_jiaobanWarning> bdOrders;
    public List<Bean_BdOrders_jiaobanWarning> npOrders;

}
