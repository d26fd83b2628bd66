/*
 * Adds an ErrorCode string and a DataLine list of Bean_DataLine_mediaPromotionListItem rows to the
 * paged base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_mediaPromotionList extends BaseResponse_Page_Talvonia {
    public String ErrorCode;
    public List<Bean_DataLine_mediaPromotionListItem> DataLine;
}
