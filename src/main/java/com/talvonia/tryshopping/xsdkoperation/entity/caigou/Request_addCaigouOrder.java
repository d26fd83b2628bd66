package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Creates or edits a purchase order; saveType 1 saves a draft and 2 submits, and goodsInOrderType
 * picks order or return.
 */
public class Request_addCaigouOrder extends BaseRequest_TokenId_Talvonia {

    public String supplierId;//Ture String 供应商ID

    public String orderId;//订单ID

    public String consignee;//收货人

    public String consiPhone;//手机号码

    public String provinceName;//省份名

    public String cityName;//城市名

    public String regionName;//区域名


    public String conAddress;//地址

    public String remark;//备注
    public String arrivalDate;

    public String goodsInOrderType;//采购类型 1采购单2采购退货单

    public String saveType;// TRUE String 提交类型：1保存 2提交
    public List<com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList> items;
    public String addressId;//地址Id
}
