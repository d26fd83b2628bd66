/*
 * Paged request for the mall product list. It holds a sort field, a sort direction, a keyword and
 * an optional list of FilterBean search conditions, and it takes its paging values from
 * PageRequest.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Product/GetProductList")//商城商品列表 Product/GetProductList
public class GoodsRequest extends PageRequest
{
    // 排序字段 int price 价格  hot 热度 new 新品
    private String dataType;
    //订单类型 asc 升序  desc 降序
    private String orderType;
    //品牌
    private String keyword;
    /**
     * Only the four-argument constructor fills this.
     */
    private List<FilterBean> searchBeans;

    /**
     * This three-argument form leaves searchBeans null, so the request holds no filter conditions.
     */
    public GoodsRequest(String dataType, String orderType, String keyword)
    {
        this.dataType = dataType;
        this.orderType = orderType;
        this.keyword = keyword;
    }

    public GoodsRequest(String dataType, String orderType, String keyword, List<FilterBean> searchBeans)
    {
        this.dataType = dataType;
        this.orderType = orderType;
        this.keyword = keyword;
        this.searchBeans = searchBeans;
    }
}
