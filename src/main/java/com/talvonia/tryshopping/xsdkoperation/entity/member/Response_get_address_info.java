/*
 * Response carrying the address tree as a list of top nodes, each with its nested children.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_get_address_info extends BaseResponse_Talvonia {


    public List<Bean_address_info> data;
}
