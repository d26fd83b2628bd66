/*
 * Paged request listing a member's card bag, filtered by status and card type.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 会员卡包列表接口
 */
public class Request_memberCardBag extends BaseRequest_Page_Talvonia {

    public String memberId;//传必传
    /**
     * Being an int, status is 0 when left unset, which is the issued code.
     */
    public int status;//状态:0发放，1激活，2过期,4领取
    public String type;//卡类型:0实体卡1身份证2会员卡3微信4其他*5礼品卡
}
