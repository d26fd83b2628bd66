/*
 * Response whose DataLine list holds Bean_DataLine_chuchuangGoodItemType groups, each nesting its
 * own TypeList of child entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_getchuchuangGoodItemType extends BaseResponse_Talvonia implements Serializable {

    public List<Bean_DataLine_chuchuangGoodItemType> DataLine;
}
