/*
 * Request setting the cart's delivery choice: logistics provider code and name, delivery type,
 * expected dates and whether to split.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_changeDeliveryMode extends BaseRequest_TokenId_Talvonia {

    public String expectLogisticsProviderCode;// 物流配送方code-0同城送货-shop,1达达同城-dada,2媒启优选-mqos
    public String expectLogisticsProviderName;// 物流配送方name
    public String deliveryType;// 配送方式(2同城配送,1物流配送)
    /**
     * Dates are plain strings, so their format is not checked by this class.
     */
    public String expectDeliveryDate;// 预计收货日期，时间格式2017-09-10
    public String expectedDate;// 预计送货时间，时间格式2017-09-10-10-00
    public boolean isSplitDelivery;// 是否拆单

}
