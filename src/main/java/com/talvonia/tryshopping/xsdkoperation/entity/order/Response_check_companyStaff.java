/*
 * Response adding one boolean data field, which reads false when never assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_check_companyStaff extends BaseResponse_Talvonia {

    public boolean data;

}
