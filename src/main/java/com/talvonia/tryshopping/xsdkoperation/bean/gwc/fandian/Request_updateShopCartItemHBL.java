package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 2.修改返点红包倍率规格修改接口
 shopCart/updateShopCartItemRedoubled        POST
 <p/>
 支持版本：v1
 <p/>
 返回格式：JSON
 <p/>
 请求参数
 来源参数名	参数名	可空  备注
 帐户信息	    tokenId      否  用户凭据
 非接口参数(类似docCode)	                   redoubleId       是  返点红包
 产品信息                                        itemKey          否   cartItemKey的值 （购物车商品数据生成的唯一标识码）
 <p/>
 请求参数如下：
 请求参数：
 {
 "redoubleId":"23243332",
 "itemKey":"12a4f7a415ebc64673478fb3ec1882fa"
 }
 IOS表单提交参数：
 key： v1/object  value:  {json 格式字符串}
 */
public class Request_updateShopCartItemHBL extends BaseRequest_TokenId_Talvonia {
    /**
     * The red packet id to apply. The doc lists it as nullable.
     */
    public String redoubleId;// 23243332
    /**
     * The cartItemKey of the target cart line.
     */
    public String itemKey;// 12a4f7a415ebc64673478fb3ec1882fa
}
