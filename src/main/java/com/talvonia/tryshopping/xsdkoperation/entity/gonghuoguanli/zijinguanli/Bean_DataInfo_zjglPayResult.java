/*
 * Holds the record of one payment transaction after paying. It keeps creator and modifier names
 * and dates, the card paid from, the pay type, the amount, the transaction code and type, the
 * source document and a status.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_DataInfo_zjglPayResult {

    /**
     * Audit fields are plain strings, dates included, so no date parsing happens here.
     */
    public String createId;
    public String createName;
    public String createDate;
    public String modifiedId;
    public String modifiedName;
    public String modifiedDate;
    public String fid;//  fid,
    public String groupId;//  groupId,
    /**
     * Card id, code and name identify the card the amount was taken from.
     */
    public String cardId;//  cardId,
    public String cardCode;//  cardCode,
    public String cardName;//  cardName,
    public String payType;//  payType,
    public String payTypeName;//  payTypeName,
    /**
     * Only the amount is numeric; every code and id in this bean is text.
     */
    public double transAmount;//  transAmount,
    public String transCode;//  transCode,
    /**
     * sourceId and sourceCode point at the document this payment was made for.
     */
    public String sourceId;//  sourceId,
    public String sourceCode;//  sourceCode,
    public String transType;//  transType,
    public String transTypeCode;//  transTypeCode,
    public String remark;//  remark,
    public String status;
}
