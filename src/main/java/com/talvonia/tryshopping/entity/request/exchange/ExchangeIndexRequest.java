/*
 * Extends PageRequest with a sort field, a sort direction and a FilterBean list for the
 * Business/newRefund/List call.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode( "Business/newRefund/List")
public class ExchangeIndexRequest  extends PageRequest {
 private  String orderField;//:排序字段 默认按照CreateDate排序
 private  String orderSort;//：排序方式：asc正序，desc倒序
 private List<FilterBean>  searchBeans;//	：查询字段集
    /**
     * Stores the three arguments as given, including nulls; the searchBeans list is kept by
     * reference, so later changes the caller makes to it show up here.
     */
    public ExchangeIndexRequest( String orderField,String orderSort,List<FilterBean> searchBeans){
        this.orderField=orderField;
        this.orderSort=orderSort;
        this.searchBeans=searchBeans;

    }
}
