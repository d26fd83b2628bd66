/*
 * Request naming one entry by scId, the same id each Bean_DataLine_kehulist row carries.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_change_kehu extends BaseRequest_TokenId_Talvonia {
    public String scId;//	集团id	String
}
