/*
 * Paged request naming a need by needId and carrying a sword String; both start null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.need;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_needDetail extends BaseRequest_Page_Talvonia {

    public String needId;
    public String sword;

}
