/*
 * Paged request for recommended goods, with a filter type and a search keyword as public fields.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Guide/List")//推荐商品 sword 搜索关键词,filterType 过滤条件
public class GuideListRequest extends PageRequest
{
    public String filterType;
    public String sword;

    public GuideListRequest(String filterType, String sword)
    {
        this.filterType = filterType;
        this.sword = sword;
    }

    /**
     * Leaves both fields null. They are public, so they can be assigned afterwards.
     */
    public GuideListRequest()
    {
    }
}
