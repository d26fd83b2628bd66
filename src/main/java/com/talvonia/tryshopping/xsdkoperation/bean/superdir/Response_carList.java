/*
 * Response wrapper whose data lists brands, each with id, name, logo URL and alphabet letter.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_carList extends BaseResponse_Talvonia implements Serializable{
    public List<Bean_Data_car> data;
}
