package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Page counters and a content list of Bean_DataLine_SearchGood2 rows, the same row type used by
 * Response_YaoHuoMoBanDetail.
 */
public class Response_replenishment_goods_detail extends BaseResponse_Page_Talvonia {




    public int pageCount;

    public int pageSize;

    public int pageIndex;

    public int totalCount;

    public List<Bean_DataLine_SearchGood2> content;

    /**
     * Self-typed field, so the whole shape can repeat one level down; reading content may require
     * looking in data as well.
     */
    public Response_replenishment_goods_detail data;
}
