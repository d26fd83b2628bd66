package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * {
 * "code": 1
 * "message": "操作成功"
 * "messageDetail": "操作成功!"
 * "data": null
 * "body": {
 * "invoice": {}
 * }
 * "hasSuccess": true
 * }
 */
public class Response_getGWCDetail extends BaseResponse_Talvonia implements Serializable{
    /**
     * Null when the response sends "data": null, so callers must check it.
     */
    public Bean_Data_gwc data;
}
