/*
 * Response wrapper whose data lists brands, each with the fitting models under it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_good_fix_car extends BaseResponse_Talvonia implements Serializable{
    public List<Bean_Data_goodFixCar> data;
}
