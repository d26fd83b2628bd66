/*
 * Groups everything shown for one order: its header info, incoming and outgoing warehouses,
 * delivery and acceptance info, earlier acceptance records, attributes and source orders.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Attrs_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * 如果需要传递：地址，联系人信息,需要将整个Response_dinghuoOrderDetail进行携带传递，包括列表
 * Response包含属性
 * orderInfo,inWarehouse,outWarehouse,deliveryInfo,acceptInfo,acceptRecords,attrs
 */
   public class Response_dinghuoOrderDetail extends BaseResponse_Talvonia {
    public Bean_OrderInfo_dinghuoOrderDetail orderInfo;
    /**
     * Both warehouses use the same bean type, so only the field name tells incoming from outgoing.
     */
    public Bean_Data_cangku inWarehouse;
    public Bean_Data_cangku outWarehouse;
    public Bean_dinghuo_detail_delivery deliveryInfo;
    public Bean_dinghuo_acceptInfo acceptInfo;
    /**
     * One entry per acceptance record, unlike the single acceptInfo above.
     */
    public List<Bean_dinghuo_acceptInfoList> acceptRecords;
    public List<Bean_Attrs_dinghuo> attrs; // 属性
    public List<Bean_dinghuoDetail_sourceOrder> sourceOrder;
    public String notAllowModifyReceiptQty;//是否不允许修改实际到货数量0允许1不允许（0是规则2可编辑修改时手动输入的默认值）手动输入时使用
    public String receivingDefaultQty;//默认实际到货数量0（0是规则2可编辑修改时手动输入的默认值）手动输入时使用
    /**
     * Integer needPay value, with the same name and type as in the order add response.
     */
    public int needPay;
}
