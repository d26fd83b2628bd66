/*
 * Paged detail response whose data field holds another instance of this same class. Paging numbers
 * and content rows may therefore sit one level down.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class Response_member_quanyika_detail extends BaseResponse {

    public Response_member_quanyika_detail data;
    public int pageCount;
    public int pageSize;
    public int totalCount;
    public int pageIndex;
    public List<Bean_member_quanyika_detail> content;
}
