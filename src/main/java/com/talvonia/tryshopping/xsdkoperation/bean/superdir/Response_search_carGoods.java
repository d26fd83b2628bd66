/*
 * Response wrapper whose data is one Bean_Data_carGood object.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_search_carGoods extends BaseResponse_Talvonia implements Serializable{
    /**
     * A single object, not a list like the other responses.
     */
    public Bean_Data_carGood data;
}
