/*
 * Carries the detail reply for one goods spec: the item data in mitemData, its unit price rows in
 * unitPriceList, and two freight settings held as ints.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_unit_spec_price;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_SearchGoodDetail2 extends BaseResponse_Page_Talvonia {

    public Bean_MitemData_xGoodDetail mitemData;
    /**
     * Null unless the reply fills it, so an empty price list and a missing one are different
     * cases.
     */
    public List<Bean_unit_spec_price> unitPriceList;
    public String ErrorCode;
    /**
     * 运费计算方式（0：不参于运费运算，1：固定运费，2：比例运费，3：按重量计费）
     */
    public int expressFeeCalculateType;

    /**
     * 是否设为免邮
     */
    public int isB2bFreight;
}
