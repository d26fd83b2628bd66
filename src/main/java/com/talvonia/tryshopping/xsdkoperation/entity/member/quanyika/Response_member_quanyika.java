/*
 * Response with two payload shapes. One is a totalCount plus a Bean_member_quanyika list, and the
 * other is a paging block whose DataLine holds Bean_DataLine_SearchGood2 rows.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Response_member_quanyika extends BaseResponse {

    public int totalCount;
    public List<Bean_member_quanyika> data;

//------------------------------------------分页
    public int TotalCount;
    public int PageIndex;
    public int PageSize;
    public int PageCount;
    public List<Bean_DataLine_SearchGood2> DataLine;
}
