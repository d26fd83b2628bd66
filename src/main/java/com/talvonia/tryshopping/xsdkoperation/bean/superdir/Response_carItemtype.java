/*
 * Response wrapper whose data lists item types, each holding its own list of leaf items.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_carItemtype extends BaseResponse_Talvonia implements Serializable{
    public List<Bean_Data_carItemType> data;
}
