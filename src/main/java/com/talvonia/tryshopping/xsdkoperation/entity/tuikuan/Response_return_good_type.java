/*
 * Wraps the after-sale type list as CommonTypeBean entries, one per type the user can pick from.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import com.talvonia.tryshopping.entity.model.CommonTypeBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_return_good_type extends BaseResponse_Talvonia {
    public List<CommonTypeBean> data;//类型：  1-换货，2-退货，3-退款

}
