/*
 * Serializable, non-paged response that groups gift, member, company and mcardPay blocks with a
 * list of take dates. Each directly nested type implements Serializable, which Java serialization
 * of this object needs. Any block missing from the payload stays null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_jifen_good extends BaseResponse_Talvonia implements Serializable{

    /**
     {
         "ErrorCode":"SUCCESS",
         "success":true,
         "giftInfo":{
             "salePrice":"1231.0000",
             "giftCode":"123456",
             "itemId":"1",
             "id":"pn01",

             "specId":"1",
             "price":"100.00",
             "giftName":"苹果",
             "quantity":-5,
             "sourceTypeCode":"1",
             "isStock":"1",(为0代表不扣库存，不为0代表扣库存,扣库存时要同步检查该商品库存，不足时显示库存不足)
             "isNegativeStock":"1" (--为0代表不能负库存出库，不为0可以负库存出库)
         },
         "takeDates":
         [
             {
                 "takeDate":"2017-06-20",
                 "takeTimeQuantums":"[{\"name\":\"08点--09点\",\"beginTime\":\"08\",\"endTime\":\"09\"}]",
                 "showTakeDate":"今天 ( 周二 )"
             }
         ],
         "memberInfo":{
             "integral":0.0000,//剩余积分
             "memberId":"b25a422f"
         },
         "companyInfo":{
             "companyId":"test_superadmin_c8b8b78d",
             "companyName":"测试公司"
         },
         "inventory":"0",//请求的SpecIds的库存，逗号分隔，与请求的specIds对应。顺序必须一致，如果该商品无实际库存(无限库存)，则显示999。建议所有的商品都用有限库存
         "validityDay":"1",//天数
         "mcardPay":{
             "code":"123456",//短信验证码，场景：礼品具有确认信息功能，则app端需要场景判断。只有在使用礼品时，才能获取短信验证码。
             "isAvailable":"1",//礼品是否可用状态，1：可用，2：不可用
             "status":"0",//礼品是否使用状态  0：未付款，1：已付款，2：已使用，3：撤销。
             "amount":"1231"礼品可用面额
         }
     }
     *
     */

    public Bean_GiftInfo_jifengood giftInfo;
    /**
     * These are all strings even where the sample shows numbers, so numeric use needs explicit
     * parsing. For example, validityDay "1" becomes 1 through Integer.parseInt.
     */
    public String inventory, ErrorCode, validityDay;
    /**
     * Its status and isAvailable are strings, so compare them with equals rather than ==.
     */
    public Bean_McardPay_jifengood mcardPay;
    public Bean_MemberInfo_jifengood memberInfo;
    public Bean_CompanyInfo_jifengood companyInfo;
    /**
     * The sample shows each takeTimeQuantums as a JSON array with escaped quotes kept in one
     * string, so it needs a second parse before use.
     */
    public List<Bean_TakeDates_jifengood> takeDates;
}
