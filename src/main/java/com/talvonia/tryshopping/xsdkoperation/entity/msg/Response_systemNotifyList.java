/*
 * Paged response that adds ErrorCode and a DataLine list of TaskBean; DataLine has no initializer,
 * so it reads null until filled.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.msg;

import com.talvonia.tryshopping.entity.model.TaskBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_systemNotifyList extends BaseResponse_Page_Talvonia {

    public String ErrorCode;
    public List<TaskBean> DataLine;

}
