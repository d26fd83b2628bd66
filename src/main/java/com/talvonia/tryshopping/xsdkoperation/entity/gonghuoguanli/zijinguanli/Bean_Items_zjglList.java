/*
 * One ledger entry in the fund list, giving the company and card, the transaction type, code and
 * amount, the source document, the running deposit, credit and advance totals, and a version. Most
 * fields keep capitalised names, so they must be spelled exactly as written when filled or read.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_Items_zjglList {

    public String CreateID;
    public String CreateName;

    public String fID ;// ffff7434-58fe-4f5b-9d0d-71c41f6b117c,
    public String CompanyID;// 4d488da5-5d82-4f18-9219-ca5dd5495586,
    public String CardCode;
    public String CardName; // 1232432,
    // 存款
    public double DepositTotal;// -109900,

    /**
     * SourceID, SourceCode, SourceTabName and SourceMemo describe the document that caused the
     * entry.
     */
    public String SourceID;
    public String SourceCode;//,ppp123,
    public String SourceTabName;//, 0.00,0.00,0,sytytytyt
    public String SourceMemo;
    public String TransTypeCode;//  5,
    public String TransType;//   信用额度还款,
    public String TransCode;// XDCard20171120135722335tp,
    public String Remark;
    /**
     * isBack is an int flag, not a boolean.
     */
    public int isBack;// 0,调账标记字段(-1是调增，1是调减)
    /**
     * TransAmount keeps its sign, so a negative value stands for money going out.
     */
    public double TransAmount;//-12345,

    public double CreditTotal;// 12222,充值信用金额
    public double AdvTotal;// 122, 充值预付金额
    public String CreateDate;// 2017-10-10T14:05:53.017,
    public int version;// 0


}
