/*
 * Point for one time label, with totalMoney as a double and countNew and memberSaleCount as ints.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

public  class Bean_DateJson_memberGK {

    public String time;
    public double totalMoney;
    public int countNew;
    public int memberSaleCount;


//    DateJson: [
//    {
//        "time":"06-12",
//                "totalMoney":"0.00"
//    },
//    ]
//    "countNewAll": "778",
//            "ErrorCode": "Wg888",
//            "totalCount": "3"
}
