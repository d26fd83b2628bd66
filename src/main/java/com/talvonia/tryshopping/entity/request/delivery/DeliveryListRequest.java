/*
 * Extends PageRequest with a sort field, a sort direction and a list of filters for the
 * Business/Order/DeliveryList call.
 */
package com.talvonia.tryshopping.entity.request.delivery;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode( "Business/Order/DeliveryList")
public class DeliveryListRequest extends PageRequest {
    private  String orderField;//:排序字段 默认按照CreateDate排序
    private  String orderSort;//：排序方式：asc正序，desc倒序
    private List<FilterBean>  searchBeans;//	：查询字段集

    /**
     * Stores the three arguments as given; nothing here supplies the CreateDate default, so a null
     * orderField stays null.
     */
    public  DeliveryListRequest(String orderField,String  orderSort, List<FilterBean> searchBeans){
        this.orderField=orderField;
        this.orderSort=orderSort;
        this.searchBeans=searchBeans;
    }
}
