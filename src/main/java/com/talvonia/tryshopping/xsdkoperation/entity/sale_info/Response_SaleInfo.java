/*
 * Wraps a single DhData_Bean on top of the base response; dhData is null when the payload lacks
 * it.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sale_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_SaleInfo extends BaseResponse_Talvonia {
    public DhData_Bean dhData;
}
