package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * Three int flags control outbound behaviour. notAllowedExcess is one of them and relates to
 * two-decimal quantities.
 */
public class Response_isUseCheckCode extends BaseResponse_Talvonia implements Serializable {
    public int isOpen;//	是否启用大屏码 1是 0否	INT
    public int notAllowedExcess;//	超仓为两位小数时是否允许出库	INT
    public int allowPartialDelivery;//	是否允许部分出库	INT
}
