/*
 * Holds the groupId and companyId strings carried in Response_getchuchuanginfo's data.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

public class Bean_Data_getchuchuanginfo {
    public String groupId;
    public String companyId;
}
