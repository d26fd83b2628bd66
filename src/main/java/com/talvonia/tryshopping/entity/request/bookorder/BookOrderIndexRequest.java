/*
 * Paged booking order list request for 'Booking/Order/List' with FilterBean filters and, when the
 * two-argument constructor is used, a memberId.
 */
package com.talvonia.tryshopping.entity.request.bookorder;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 预约订单列表
 */
@ApiCode("Booking/Order/List")
public class BookOrderIndexRequest extends PageRequest {

    private List<FilterBean> searchBeans;

    private String memberId;

    /**
     * Leaves memberId null; use the two-argument form to set it.
     */
    public BookOrderIndexRequest(List<FilterBean> searchBeans) {
        this.searchBeans = searchBeans;
    }

    public BookOrderIndexRequest(List<FilterBean> searchBeans, String memberId) {
        this.searchBeans = searchBeans;
        this.memberId = memberId;
    }

}
