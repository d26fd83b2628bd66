/*
 * Request body for adding one spec to the cart, on top of the token fields of its base request.
 * Serial codes can arrive two ways: as plain strings in uniqueCodeSet, or as
 * Bean_Items_detail_uniqueCode objects in barcodeList. Batch entries go in batchList.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 购物车添加商品接口 */
public class Request_add_gwc extends BaseRequest_TokenId_Talvonia {
    public String specId;//	规格编码
    /**
     * Declared as double, so fractional quantities such as 1.5 can be carried.
     */
    public double quantity;//	数量
    public String itemUnit;//	Y	计量单位Id
    public List<String> uniqueCodeSet;//	串码
    public List<String> labelSet;//	标签
    public List<Bean_Items_detail_uniqueCode> barcodeList;//	N	串码
    public List<BeanPdaPici> batchList;//	N	批次
}
