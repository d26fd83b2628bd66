package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Paged gift list; the remaining-points total sits beside the page fields.
 */
public class Response_jifen_goodsList extends BaseResponse_Page_Talvonia{

    /**
         {
         "DataLine": [
         {
         "salePrice": "4314",
         "itemId": "8",
         单品ID
         "specId": "3d4e8f54",
         单品规格Id
         "price": "89.00",
         积分
         "sourceTypeName": "商品",
         来源名称 商品  电子券 实体礼品
         "giftName": "香烟",
         礼品名称
         "quantity": "-2.000",//剩余数量
         "alreadyQuantity": "0.000",//已兑数量
         "couponType": "",//优惠券类型
         "invQty": "2000.000"//库存//商品不能超过减去已兑数量的库存量，电子券不能超过可售/已售剩余数量
         "sourceTypeCode": "1",//来源代码 关联 SourceType 表  1 商品  1004 优惠券  1003 礼品
         "isStock" : "0", (为0代表不扣库存，不为0代表扣库存,扣库存时要同步检查该商品库存，不足时显示库存不足)--针对1003 礼品
         "isNegativeStock" : "0" (--为0代表不能负库存出库，不为0可以负库存出库)---针对1003 礼品
         "id": "tdos30000",---挂码id
         "status":"1",//1可售库存    2低于安全库存量    3   已售完
         "specType":"1"// -1 虚商品 0单品  1厂商码
         }
         ],
         "ErrorCode": "SUCCESS",
         "pageSize": "10",
         "currentPage": "1",
         "totalReacordes": "5",
         "totalPages": "1",
         "integral": "159.000000",//剩余积分
         "ret": "success"
         }
         */
    public String ErrorCode;//就这个，其他都页脚//ret
    /**
     * Rows parse as Bean_DataLine_SearchGood2, not Bean_DataLine_jifenGoodsList.
     */
    public List<Bean_DataLine_SearchGood2> DataLine;//就这个，其他都页脚//ret
    /**
     * The member's remaining points.
     */
    public double integral;
}
