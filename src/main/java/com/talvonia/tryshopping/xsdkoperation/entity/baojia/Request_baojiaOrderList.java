/*
 * Adds no fields; everything it sends comes from the paged base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_baojiaOrderList extends BaseRequest_Page_Talvonia {
}
