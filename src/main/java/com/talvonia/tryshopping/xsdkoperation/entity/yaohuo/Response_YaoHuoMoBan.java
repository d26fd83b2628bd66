/*
 * Paged response whose DataLine list holds Bean_yaohuomoban_item entries, each an id, a name and a
 * selection flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_YaoHuoMoBan extends BaseResponse_Page_Talvonia implements Serializable {

    public List<Bean_yaohuomoban_item> DataLine;

}
