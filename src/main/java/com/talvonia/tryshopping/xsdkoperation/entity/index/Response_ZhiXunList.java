/*
 * Extends BaseResponse_Talvonia with page counters, an ErrorCode string and a DataLine list of
 * Bean_DataLine_zixunList; the int counters read 0 when unset, and DataLine stays null unless
 * assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.index;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_ZhiXunList extends BaseResponse_Talvonia implements Serializable {
    public int TotalCount;
    public int PageCount;
    public int PageIndex;
    public int PageSize;
    public String ErrorCode;
    public List<Bean_DataLine_zixunList> DataLine;

}
