/*
 * A non-paged response whose DataLine list holds Bean_DataLine pairs, with a string ErrorCode.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_feiyongguanliTypeOrName extends BaseResponse_Talvonia {
    public String ErrorCode;
    public List<Bean_DataLine> DataLine;
}
