/*
 * Paged base response with an error code and DataLine entries, each an item and spec pair with its
 * deal price.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_changeGYS extends BaseResponse_Page_Talvonia {

    public String ErrorCode;//错误编号

    public List<com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_DataLine_changeGYS_goods> DataLine;

}
