/*
 * Serializable response that gives document type options in DataLine, two review reason strings,
 * and print flags per document kind in printSet.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_SelectList extends BaseResponse_Talvonia implements Serializable {
    public String handWriteReason;//	手写审核原因	STRING(500)
    public String mustReason;//	必填审核原因	STRING(500)
    public List<Bean_DataLine_SelectList> DataLine;
    public BeanPrintSet printSet;
}
