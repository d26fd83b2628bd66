package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 购物车修改商品接口 */
public class Request_change_gwc extends BaseRequest_TokenId_Talvonia {
    /**
     * itemKey and specId together pick the cart line to change.
     */
    public String itemKey;//	Y	商品Key

    public String itemUnit;//    [Y]	计量单位id

    public double quantity;//	Y	数量
    public List<String> uniqueCodeSet;//	N	串码
    public List<String> labelSet;//	N	标签
    public List<Bean_Items_detail_uniqueCode> barcodeList;//	N	串码
    public List<BeanPdaPici> batchList;//	N	批次
    public String specId;//    [Y]商品的规格id

    /**
     * Leaving this empty keeps the line's current label group.
     */
    public String labelGroupTmpId;//    [Y]标签组Id，为空不变化

}
