/*
 * Empty reply; callers read only the fields inherited from the base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_PanDianGuoZhang extends BaseResponse_Talvonia {

}
