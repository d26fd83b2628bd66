/*
 * Asks for a page of items in one stock check under the ApiCode "Business/CheckVouch/ItemList" and
 * extends PageRequest. The fields are public, so a caller can use the no-argument constructor and
 * assign them directly. The one-argument form sets only ckvId and leaves keyword and searchBeans
 * null.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

//盘点商品列表获取
@ApiCode("Business/CheckVouch/ItemList")
public class CheckDetailListRequest extends PageRequest {

    public String ckvId;
    public String keyword;
    public List<FilterBean> searchBeans;

    public CheckDetailListRequest(String ckvId, String keyword, List<FilterBean> searchBeans) {
        this.ckvId = ckvId;
        this.keyword = keyword;
        this.searchBeans = searchBeans;
    }

    public CheckDetailListRequest(){}

    public CheckDetailListRequest(String ckvId) {
        this.ckvId = ckvId;
    }

}
