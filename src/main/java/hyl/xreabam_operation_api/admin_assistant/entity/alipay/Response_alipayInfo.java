/*
 * Response adding a trade number and a sign-info string to the inherited ResultInt and
 * ResultString.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.alipay;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_alipayInfo extends BaseResponse_Talvonia implements Serializable {

    /**
     * tradeNo : string
     * signInfo : string
     */

    public String tradeNo;
    public String signInfo;
}
