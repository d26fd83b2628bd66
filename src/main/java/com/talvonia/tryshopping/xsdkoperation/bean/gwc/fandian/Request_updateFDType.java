package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 1.修改-返点类型值
 shopCart/updateRebatesReward        POST
 支持版本：v1
 返回格式：JSON
 <p/>
 请求参数
 来源参数名	参数名	可空  备注
 帐户信息 tokenId   否  用户凭据
 非接口参数(类似linNum)	rebatesRewardId    否  返点id
 产品信息 itemKey   否  cartItemKey的值（购物车商品数据生成的唯一标识码）
 <p/>
 ▼请求参数：
 {
 "rebatesRewardId":"1",
 "itemKey":"12a4f7a415ebc64673478fb3ec1882fa"
 }

 */
public class Request_updateFDType extends BaseRequest_TokenId_Talvonia {
    /**
     * A string id even when the sample value looks numeric.
     */
    public String rebatesRewardId;//1
    /**
     * The cartItemKey of the line whose rebate type changes.
     */
    public String itemKey;
}
