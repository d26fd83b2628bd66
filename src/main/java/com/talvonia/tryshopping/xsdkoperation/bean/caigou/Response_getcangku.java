/*
 * Response whose data is one Bean_Data_cangku from the cangku package, giving warehouse codes and
 * the isBatch and isUniqueCode flags.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

// 查询某个公司下的批次采购入库，唯一码设置
public class Response_getcangku extends BaseResponse_Talvonia implements Serializable {

    public String exceptionStackInfo;
    public Bean_Data_cangku data;
}
