/*
 * Request carrying a pay type string and a double total amount beside the base token fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.alipay;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_alipayInfo extends BaseRequest_TokenId_Talvonia {

    /**
     * payType : string
     * totalAamount : 0
     */

    public String payType;
    public double totalAamount;
}
