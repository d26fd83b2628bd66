/*
 * Holds one address record: consignee, phone, province, city and region names, line id and name,
 * and the int flags isDefault and allowEdit.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

public class Bean_caigou_shouhuo_address {

    public String fid;
    public String conAddress;
    public String consignee;
    public String consiPhone;
    public String provinceName;
    public String cityName;
    public String regionName;
    public String cardId;
    public String lineId;
    public String lineName;
    /**
     * groupID, GroupID and groupId are three distinct fields, so setting one leaves the others
     * untouched.
     */
    public String groupID;
    public String GroupID;
    public String groupId;
    public int isDefault;
    public int allowEdit;
}
