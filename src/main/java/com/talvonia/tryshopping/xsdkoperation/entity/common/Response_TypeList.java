/*
 * Serializable response listing common type entries, each with a name, a code and an enabled flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_TypeList extends BaseResponse_Talvonia implements Serializable {
    public List<BeanType> DataLine;
}
