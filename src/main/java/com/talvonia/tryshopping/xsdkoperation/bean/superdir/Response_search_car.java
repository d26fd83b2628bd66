/*
 * Response wrapper whose data lists matched models with brand, model, series and area fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_search_car extends BaseResponse_Talvonia implements Serializable{
    public List<Bean_Data_search_car> data;
}
