package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

/**
 * The sample key is totalMonery, but this field is totalMoney; here it means an amount or a head
 * count.
 */
public  class Bean_DateJson_memberQY {
//"DateJson":
// [{
// "totalCount":"1",    人次
// "totalMonery":"888.00",   金额(人数)
// "time": "08-05”   日期
// }]
    public String time;
    public int totalCount;
    public double totalMoney;
}
