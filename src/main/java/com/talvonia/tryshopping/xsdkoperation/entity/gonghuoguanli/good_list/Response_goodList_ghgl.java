/*
 * Wraps the supply-management goods list reply: the BaseResponse_Page_Talvonia fields plus the
 * rows in DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 供货管理 -- 列表
 */
public class Response_goodList_ghgl extends BaseResponse_Page_Talvonia {

    public List<Bean_DataLine_goodlist> DataLine;
}
