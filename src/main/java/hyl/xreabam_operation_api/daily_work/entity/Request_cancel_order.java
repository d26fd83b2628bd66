/*
 * Request fields DocEntry and DocType, added to the token-bearing base request class.
 */
package hyl.xreabam_operation_api.daily_work.entity;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancel_order extends BaseRequest_TokenId_Talvonia {

    public String DocEntry;
    public String DocType;

}
