/*
 * Paged product-list response: the page of items sits in DateJson, and TotalMap carries the total
 * stock on hand.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_good_note_list extends BaseResponse_Page_Talvonia implements Serializable {

    public String ErrorCode;
    public Bean_DateJson_good_note_list DateJson;


    public Bean_Items_goodnote_TotalMap TotalMap;
}
