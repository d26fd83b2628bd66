/*
 * Response holding a list of Bean_Data_productDecoration entries, each with an id, a code, a name,
 * and isRequired and isShow int flags.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.product_decoration;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_productDecoration extends BaseResponse_Talvonia implements Serializable {

    public List<Bean_Data_productDecoration> data;

}
