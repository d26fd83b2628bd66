/*
 * Adds a DataLine list of Bean_jiaoban_note rows to BaseResponse_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_jiaoban_list extends BaseResponse_Page_Talvonia {
    public List<Bean_jiaoban_note> DataLine;
}
