/*
 * Serializable response holding a DataLine list of order type entries, each with a code, ids, a
 * status and values.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_OrderType extends BaseResponse_Talvonia implements Serializable {
    public List<BeanOrderTypeDataLine> DataLine;
}
