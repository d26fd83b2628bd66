package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * B2B页面基本信息数据
 * 地址，联系人信息,开票信息,配送信息
 */
public class Response_dinghuoshang extends BaseResponse_Talvonia implements Serializable {
    public Bean_AddressInfo_GYS addressInfo;//   	对象		地址列表
    public Bean_AccountInfo_dinghuoshang accountInfo;//  	对象		账户信息
    public List<Bean_DataLine_kaipiaoList> invoiceHeaderInfos;//	对象		开票信息
    public Bean_DataLine_kaipiaoList invoiceHeaderInfo;//	对象		默认开票信息
    /**
     * 1 means an invoice is needed and 0 means it is not; invoiceHeaderInfo is the default entry
     * among invoiceHeaderInfos.
     */
    public int isInvoiceHeader;//	整型		是否需要开票 0 不需要开票  1需要开票
    public boolean isOpenLogistics; //是否开启物流费用规则, true 开启物流费用规则  false 不开启物流费用规则
    public boolean enableExpectedDays; //	是否显示期望发货天数
    /**
     * Used only when enableExpectedDays is true.
     */
    public int expectedDays; //	期望发货时间(N天)
    public List<Bean_dinghuo_delivery> deliveryInfo; //	配送信息
    public boolean isOpenSplitDelivery;//    true开启拆单，false关闭拆单
    /**
     * The meaning is inverted: true means the customer cannot pick a ship date.
     */
    public boolean isChooseDeliveryDate;//    true客户下单时不可选择期望发货时间，false选择期望发货时间
}
