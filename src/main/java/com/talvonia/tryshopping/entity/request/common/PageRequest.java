package com.talvonia.tryshopping.entity.request.common;

/**
 * 分页请求基类
 */
public class PageRequest extends BaseRequest {

    public int PageIndex = 1;//页号
    public int PageSize = 20;//每页条数

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
