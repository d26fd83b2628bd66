/*
 * Response whose data list carries Bean_yaohuo_deliveryType entries, each with a code, a name, an
 * id and an isDefault flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_YaoHuo_DeliveryType extends BaseResponse_Talvonia {

    public List<Bean_yaohuo_deliveryType> data;
}
