/*
 * List request filtered by addressId and selStatus; selStatus is a String although its sample
 * value is 0.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_GWC_List extends BaseRequest_TokenId_Talvonia {


    /**
     * addressId : string
     * selStatus : 0
     */

    public String addressId;
    public String selStatus;
}
