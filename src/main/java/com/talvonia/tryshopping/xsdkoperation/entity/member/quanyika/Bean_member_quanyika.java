package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

/**
 * The sample uses cardAccountId, but this field is accountId, so the two names may not line up.
 */
public class Bean_member_quanyika {

    /**
     * {
     "cardAccountId": "会员权益卡账户 ID",
     "cardName": "商品项目 名称",
     "cardPicUrl": "商品项目 图片地址",
     "specId": "规则 ID",
     "day" : 111（权益天数） ,
     "cardId": 22（卡 ID11. 实体卡 20. 虚拟卡）
     }

     */

    public int accountId;
    public String cardName;
    public String cardPicUrl;
    public String specId;
    public int day;
    public int cardId;
    public String cardNo;
}
