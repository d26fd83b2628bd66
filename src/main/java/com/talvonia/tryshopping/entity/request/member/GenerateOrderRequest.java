/*
 * Builds a card top-up call for Business/Member/CardTopUp in one of two shapes. The first
 * constructor sets member, template, amount, SMS-notice flag and remark. The second sets member,
 * template, amount, card type, gift items, staff id and card id. Fields outside the chosen shape
 * stay null.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;

import java.util.List;

@ApiCode("Business/Member/CardTopUp")
public class GenerateOrderRequest extends BaseRequest {

    private String memberId;//会员id：memberId
    private String coId;//模板id：coId
    private double salePrice;//充值金额：salePrice

    private String isSendMsg;//是否短信通知：isSendMsg
    //1通知 2不通知
    private String remark;//备注：remark

    //cardType	string	会员卡种ID
    //salePrice	double	充值金额
    //giveItem	array	赠品项
    //staffId	string	导购员


    private String cardType;
    /**
     * Gift lines, stored by reference as passed; null when the first constructor is used.
     */
    private List<Bean_ChongZhiGift2> giveItem;
    private String staffId;
    private String cardId;

    public GenerateOrderRequest(String memberId, String coId, double salePrice, String isSendMsg, String remark) {
        this.memberId = memberId;
        this.coId = coId;
        this.salePrice = salePrice;
        this.isSendMsg = isSendMsg;
        this.remark = remark;
    }

    public GenerateOrderRequest(String memberId, String coId, double salePrice, String cardType, List<Bean_ChongZhiGift2> giveItem, String staffId, String cardId) {
        this.memberId = memberId;
        this.coId = coId;
        this.salePrice = salePrice;
        this.cardType = cardType;
        this.giveItem = giveItem;
        this.staffId = staffId;
        this.cardId = cardId;
    }
}
