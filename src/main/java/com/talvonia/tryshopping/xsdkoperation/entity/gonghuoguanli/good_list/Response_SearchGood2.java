/*
 * Holds the reply to the goods search: the Bean_DataLine_SearchGood2 rows, plus single values such
 * as quantity and barcode that sit beside the list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

//分页数据包装类
public class Response_SearchGood2 extends BaseResponse_Page_Talvonia {

    public double quantity;
    public String barcode;
    public String ErrorCode;
    public String attachBarcode;
    public String isUniqueCode;
    public String ruleType;

    /**
     * Stays null, not empty, when nothing assigns it, so check it before iterating.
     */
    public List<Bean_DataLine_SearchGood2> DataLine;

}
