/*
 * One ledger row for a custom account, giving the account, its advance balance before and after,
 * the transaction type, code and amount, the source document, and the creator and company.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_customizeAccountInfo {

    /**
     * id and accountId are ints here, while most ids in these beans are strings.
     */
    public int id;
    public int accountId;
    public String accountCode;
    public String accountName;//    1232432,

    /**
     * advTotal is the balance after the entry and preAdvTotal the balance before it, so their
     * difference matches transAmount.
     */
    public double advTotal;//    -109900,

    public String sourceId;
    public String sourceCode;//    ,ppp123,
    public String sourceTabName;//    , 0.00,0.00,0,sytytytyt
    public String transTypeCode;//    5,
    public String transType;//    信用额度还款,
    public String transCode;//    XDCard20171120135722335tp,
    public String createDate;//    2017-10-10T14:05:53.017,
    public String createName;
    public String remark;
    public String companyCode;//    4d488da5-5d82-4f18-9219-ca5dd5495586,
    public String companyName;//    4d488da5-5d82-4f18-9219-ca5dd5495586,

    /**
     * transAmount keeps its sign; a negative value stands for a deduction.
     */
    public double transAmount;//    -12345,
    public double preAdvTotal;//    122, 充值预付金额
}
