/*
 * Serializable response adding ErrorCode and a DataLine list of Strings; DataLine is null, not
 * empty, until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_OrderDetailItemUuids extends BaseResponse_Talvonia implements Serializable{

    public String ErrorCode;
    public List<String> DataLine;

}
