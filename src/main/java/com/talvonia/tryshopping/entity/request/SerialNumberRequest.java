/*
 * Paged request for the gathering list, narrowed by a list of FilterBean conditions from the
 * caller. The list reference is stored as given and is not copied.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 根据搜索条件， 分页显示数据
 */
@ApiCode("Business/Gathering/List")
public class SerialNumberRequest extends PageRequest {
    private List<FilterBean> searchBeans;

    public SerialNumberRequest(List<FilterBean> searchBeans) {
        this.searchBeans = searchBeans;
    }
}
