package com.talvonia.tryshopping.xsdkoperation.bean.order_pandian;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * Sub-goods of a BOM (set) item, with their quantities.
 */
public class Response_pandian_bom_detail extends BaseResponse_Talvonia {
    public List<Bean_DataLine_SearchGood2> DataLine;
}
