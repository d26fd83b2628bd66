/*
 * Declares no fields; everything it carries is inherited from BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_jiaoban_list extends BaseRequest_Page_Talvonia {
}
