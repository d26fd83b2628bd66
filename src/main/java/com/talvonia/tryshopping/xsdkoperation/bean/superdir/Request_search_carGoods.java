package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 名称 请求搜索结果
 * 类型 post
 * URL /1.0/car/search/result
 */
public class Request_search_carGoods extends BaseRequest_TokenId_Talvonia {

    /**
     * cats :
     * oemno : 17220-PT2-A01
     * vin : {{VIN码}}
     * partsno :
     * fmsi : ACURA_ACURZDX_00178_ACURZDX_00178_00178-AC07
     * tokenId : {{用户token}}
     * type : 1
     */

    public String cats;
    public String oemno;
    public String vin;
    public String partsno;
    public String fmsi;
    public int type;
    /**
     * The fmsi example is a composite id made of brand, model and series parts.
     */
    public String autoKey;// car：table2 创建的Key
    public List<FilterBean> searchBeans;// 用于筛选
}
