/*
 * Token-based request whose optionName says which option list the server should return.
 */
package hyl.xreabam_operation_api.base.entity.common_list_type;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_CommonListType extends BaseRequest_TokenId_Talvonia {
    /**
     排队叫号：whiteList
     微晒：mind、source
     */
    public String optionName;
}
