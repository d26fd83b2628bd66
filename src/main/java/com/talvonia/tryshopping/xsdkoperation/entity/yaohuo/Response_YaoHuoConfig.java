/*
 * Extends BaseResponse_Talvonia with a single int flag, isOpenDeliveryType, carried alongside the
 * inherited response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_YaoHuoConfig extends BaseResponse_Talvonia {

    /**
     * isOpenDeliveryType : 0
     */

    public int isOpenDeliveryType;
}
