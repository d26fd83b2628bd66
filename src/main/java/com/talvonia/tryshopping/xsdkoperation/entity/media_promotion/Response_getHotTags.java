/*
 * Adds an ErrorCode string and a list of Bean_Datas_getHotTags; this list is named datas, not
 * DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_getHotTags extends BaseResponse_Talvonia {
    public String ErrorCode;
    public List<Bean_Datas_getHotTags> datas;
}
