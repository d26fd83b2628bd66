/*
 * Returns a DataLine list of Bean_banci entries plus a separate current entry; current is its own
 * object, not an index into the list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_banci extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_banci> DataLine;
    public Bean_banci current;
}
