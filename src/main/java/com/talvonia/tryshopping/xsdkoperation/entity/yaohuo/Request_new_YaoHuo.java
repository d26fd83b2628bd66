package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Request body for creating a new order, carrying address, delivery type and goods.
 */
public class Request_new_YaoHuo extends BaseRequest_TokenId_Talvonia {

    /**
     * city : 市辖区
     * consignee : test
     * contactNumber : string
     * district : 雁塔区
     * needDate : string
     * needId : Hh14934950672839
     * ntypeCode : 3385
     * ntypeName : 测试
     * orderDeliveryTypeId : 2c908e91659ab08f0165cfd601830099
     * province : 陕西省
     * receivingAddress : string
     * remark : test
     * saveType : 0
     */

    public String city;
    public String consignee;
    public String contactNumber;
    public String district;
    public String needDate;
    public String needId;
    public String ntypeCode;
    public String ntypeName;
    /**
     * Matches the id of a Bean_yaohuo_deliveryType.
     */
    public String orderDeliveryTypeId;
    public String province;
    public String receivingAddress;
    public String remark;
    /**
     * Kept as String although the sample shows 0.
     */
    public String saveType;
    /**
     * Goods lines being submitted.
     */
    public List<StockUpBean> items;

}
