/*
 * Reply for a return order's detail, bundling the order record, its source orders, and two
 * warehouses typed as Bean_Data_cangku. The order's own fields, its progress steps and its goods
 * all live inside orderInfo.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_tuihuoOrderDetail extends BaseResponse_Talvonia {

    public Bean_OrderInfo_tuihuoDetail orderInfo;
    /**
     * Source orders come back as a list, so one return can point to more than one of them.
     */
    public List<Bean_orderDetail_sourceOrder> sourceOrder;
    public Bean_Data_cangku inWarehouse;   // 卖方仓库
    public Bean_Data_cangku outWarehouse;  // 买方仓库

}
