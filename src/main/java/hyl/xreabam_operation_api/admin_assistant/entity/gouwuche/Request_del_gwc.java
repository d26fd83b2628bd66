/*
 * Names the cart rows to delete in shopCartIds; isClear is a separate string flag with sample
 * value "0".
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_del_gwc extends BaseRequest_TokenId_Talvonia {

    /**
     * shopCartIds : ["1","2"]
     * isClear : 0
     */

    public String isClear;
    public List<String> shopCartIds;
}
