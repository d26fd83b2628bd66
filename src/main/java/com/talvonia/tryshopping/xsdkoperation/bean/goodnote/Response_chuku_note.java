/*
 * Paged response whose DataLine list holds the outbound records, one Bean_chuku_note each.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_chuku_note extends BaseResponse_Page_Talvonia implements Serializable {

    public List<Bean_chuku_note> DataLine;
}
