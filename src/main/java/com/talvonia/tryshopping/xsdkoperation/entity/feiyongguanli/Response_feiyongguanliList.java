/*
 * A paged response whose DataLine list holds Bean_DataLine_feiyongguanliList rows, with a string
 * ErrorCode.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_feiyongguanliList extends BaseResponse_Page_Talvonia {
    public String ErrorCode;
    public List<Bean_DataLine_feiyongguanliList> DataLine;
}
