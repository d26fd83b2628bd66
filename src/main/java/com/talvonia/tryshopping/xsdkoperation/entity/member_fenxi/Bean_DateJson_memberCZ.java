package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

/**
 * The sample key is totalMonery, but this field is totalMoney, so the two names do not match.
 */
public  class Bean_DateJson_memberCZ {
//"DateJson":
// [{
// "totalCount":"1",  人次
// "totalMonery":"888.00",  账户额度
// "time": "08-05”   日期
// }]
    public String time;
    public int totalCount;
    public double totalMoney;
}
