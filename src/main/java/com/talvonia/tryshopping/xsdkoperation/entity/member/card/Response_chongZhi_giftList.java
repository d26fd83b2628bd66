/*
 * Paged reply for the gift list. Its rows arrive as Bean_DataLine_SearchGood2 items in DataLine,
 * not as Bean_ChongZhiGift, with the page count, total, size and index beside them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_chongZhi_giftList extends BaseResponse_Talvonia {

    public List<Bean_DataLine_SearchGood2> DataLine;

    public int PageCount;
    public int TotalCount;
    public int PageSize;
    public int PageIndex;

}
