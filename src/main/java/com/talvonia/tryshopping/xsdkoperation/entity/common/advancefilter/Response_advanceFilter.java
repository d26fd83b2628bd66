/*
 * Response holding the base response fields plus the filter categories in DataLine, one per
 * category.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_advanceFilter extends BaseResponse_Talvonia implements Serializable
{
    public List<Bean_AdvanceFilter_item1> DataLine;
}
