package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * One page of returns; ErrorCode "0" means no error.
 */
public class Response_caigouTuihuoList extends BaseResponse_Page_Talvonia {
    /**
     * ErrorCode	是	string	0：无错 其他：有错
     * pageIndex	是	number	当前页号
     * pageIndex	是	number	页的大小
     * pageCount	是	number	总页数
     * DataLine	是	array[Object]	数据源
     */
    public String ErrorCode;
    public List<Bean_DataLine_caigoutuihuoList> DataLine;

}
