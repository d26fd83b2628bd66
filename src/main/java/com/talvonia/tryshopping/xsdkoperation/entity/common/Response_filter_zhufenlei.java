/*
 * Serializable response that returns filter entries as a DataLine list of FilterBean objects.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_filter_zhufenlei extends BaseResponse_Talvonia implements Serializable {
    public List<FilterBean> DataLine;
}
