package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 修改-返点红包
 shopCart/updateOrderGiftHBFD        POST
 支持版本：v1
 返回格式：JSON
 <p/>
 请求参数
 来源参数名	参数名	可空  备注
 帐户信息	  tokenId   否  用户凭据
 购物车信息 shopCartKey    否  购物车期初KEY （工商银行扫单主动车开始除外）  d0083d19105fac3b94359b424d17f4b8
 购物车明细 products   否  产品列表
 非接口参数	 rebatesRewardId    否  返点id
 非接口参数	 redoubledId    否  自义定倍率编码
 非接口参数	 redoubledMoney 否  自定义倍率金额
 接口参数id  specId    否  产品规格ID  f89823577a4fa842ec0e103922f48a11
 非接口参数 itemKey  否  购物车线产品唯一KEY （ cartItemKey的值）    d387b19ad364f3ae8f2f5f73bb8129b01474939346256-HSW151112-01-SPEC10000-1475281086974
 非接口参数 items    是  规格信息
 {
 "shopCartKey": "d0083d19105fac3b94359b424d17f4b8",
 "products": [
 {
 "itemKey": "d387b19ad364f3ae8f2f5f73bb8129b01474939346256-HSW151112-01-SPEC10000-1475281086974",
 "items": [
 {
 "specId": "f89823577a4fa842ec0e103922f48a11",
 "rebatesRewardId": "c5471b200aa525533e71a364d0dd52e9",
 "redoubledId": "2bd32c88e2882f733dfd06995bc01a71",
 "redoubledMoney": "0"
 }
 ]
 }
 ]
 }
 */
public class Request_changeFDHBL extends BaseRequest_TokenId_Talvonia {
    /**
     * Body for shopCart/updateOrderGiftHBFD. tokenId comes from the base request. shopCartKey may
     * not be empty, except at the start of a bank scan order cart.
     */
    public String shopCartKey;
    /**
     * Each product is matched to a cart line by its itemKey.
     */
    public List<Bean_Products_changeFDHBL> products;
}
