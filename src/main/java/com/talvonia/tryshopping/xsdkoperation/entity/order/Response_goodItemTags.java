/*
 * Serializable response whose DataLine list holds Bean_Tags entries and stays null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_goodItemTags extends BaseResponse_Talvonia implements Serializable{

    public List<Bean_Tags> DataLine;

}
