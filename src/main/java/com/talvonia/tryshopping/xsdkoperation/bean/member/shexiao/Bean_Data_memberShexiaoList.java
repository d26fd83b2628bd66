package com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao;

/**
 * Summary totals with the paged records nested under creditRecords, per the sample.
 */
public class Bean_Data_memberShexiaoList {
    /*debtAmount   double   欠款金额
    creditAmount  double 赊销金额
    accumulatedCreditAmount  double 累计赊销金额*/

    /*"data" : {
        "creditAmount" : 20829.41,
            "debtAmount" : 31105.01,
            "accumulatedCreditAmount" : 36305.71,
            "creditRecords" : {
                       },
    },*/
    public Bean_CreditRecords_memberShexiaoList creditRecords;
    public double creditAmount;
    public double debtAmount;
    public double accumulatedCreditAmount;
}
