/*
 * Reply that lists the business types for a deposit order directly in data, with no nesting.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 押金单-业务类型
 */
public class Response_depositType extends BaseResponse_Page_Talvonia {

    public List<Bean_depositType> data;
}
