/*
 * Plain holder of eight Strings, one row of Response_youhuiquan_sendnote_list.DataLine, with no
 * logic.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

public class Bean_DataLine_yhq_sendnote {
    public String cardNo;
    public String getTime;
    public String sn;
    public String staffName;
    public String staffPhone;
    public String userName;
    public String id;
    public String phone;
}
