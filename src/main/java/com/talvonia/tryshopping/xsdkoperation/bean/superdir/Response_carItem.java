/*
 * Response wrapper whose data lists car items; each item may nest child items of the same type.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_carItem extends BaseResponse_Talvonia implements Serializable{
    public List<Bean_Data_carItem> data;
}
