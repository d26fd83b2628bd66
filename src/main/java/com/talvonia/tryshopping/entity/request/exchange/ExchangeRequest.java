/*
 * A paged list query for Business/Refund/List with a sort field, a sort direction and optional
 * filters.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode( "Business/Refund/List")
public class ExchangeRequest extends PageRequest {
 private  String orderField;//:排序字段 默认按照CreateDate排序
 private  String orderSort;//：排序方式：asc正序，desc倒序
 private List<FilterBean>  searchBeans;//	：查询字段集
   /**
    * Leaves searchBeans null, for listing without any filter.
    */
   public ExchangeRequest(String orderField,String orderSort){
  this.orderField=orderField;
  this.orderSort=orderSort;
 }
    /**
     * Same as the two-argument form, plus the FilterBean list, which is kept by reference.
     */
    public ExchangeRequest(String  orderField,String orderSort,List<FilterBean> searchBeans){
        this.orderField=orderField;
        this.orderSort=orderSort;
        this.searchBeans=searchBeans;
    }
}
