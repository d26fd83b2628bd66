/*
 * Request to change cart quantities, sending a delivery address id, an add or subtract mode, and
 * per-item unit, spec and quantity entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_changeCountOfDinghuoShopcart extends BaseRequest_TokenId_Talvonia {

    public String addressId;// 收货地址Id
    public String optMode;// 传0加1减(非会员/散户收银改变单个和组合2处\会员方案1套餐2唯一赠送需要传此字段)
    public List<Bean_ItemList_changeCountDinghuoShopcart> itemList;

}
