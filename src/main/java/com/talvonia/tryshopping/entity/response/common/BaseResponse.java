/*
 * Base of every response here, directly or through PageResponse, exposing the inherited ResultInt
 * code and ResultString note through getters.
 */
package com.talvonia.tryshopping.entity.response.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 基类返回Bean
 */

public class BaseResponse extends BaseResponse_Talvonia {

    public String getResultString() {  //返回结果的备注信息
        return ResultString;
    }

    public int getResultInt() {  //返回结果码
        return ResultInt;
    }


}
