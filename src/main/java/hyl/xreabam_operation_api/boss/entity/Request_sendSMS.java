/*
 * Request body for the send-message endpoint, carrying the target mobile and a message type on top
 * of the fields of BaseRequest_Page_Talvonia.
 */
package hyl.xreabam_operation_api.boss.entity;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * Operation类请求实体类.
 */
@XAnnotationOperation(
        //接口地址
        url = "/sma/syscompany/sendMsg"

)
public class Request_sendSMS extends BaseRequest_Page_Talvonia {

    public String mobile;
    public String msgType;
}
