package com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao;

/**
 * One credit-sale record; the sample holds the JSON key for each field, and id and type there have
 * no matching field here.
 */
public class Bean_Content_memberShexiaoList {
/*
        "content" : [
            {
            "id" : "01B262EAA588BFD701B8D74A28693004",
            "type" : 0,
            "companyId" : "01B262EAA588BFD701B8D74A28693004",
            "companyName" : "公司1",
            "sourceId" : "01B262EAA588BFD701B8D74A28693004",

            "debtAmount" : 15229.04,//欠款金额
            "paidAmount" : 17105.33,//已还款金额
            "creditAmount" : 17605.33,//赊销金额

            "repaymentDate" : "2017-09-30 12:00:00",//还款日期
            "remarks" : "...",//备注
            "createDate" : "2017-06-23 15:30:15",//赊销时间
            "status" : true
            }
        ],
    */
    public boolean status;
    /**
     * Dates are kept as the server's text, as in the sample, and are not parsed here.
     */
    public String repaymentDate;
    public double creditAmount;
    public String companyId;
    public String remarks;
    public String companyName;
    public String sourceId;
    public double debtAmount;
    public String createDate;
    public double paidAmount;
}
