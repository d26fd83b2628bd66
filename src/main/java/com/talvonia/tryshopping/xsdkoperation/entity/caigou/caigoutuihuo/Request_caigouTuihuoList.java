package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * Page query for returns; a "$" compare takes a range.
 */
public class Request_caigouTuihuoList extends BaseRequest_Page_Talvonia {
    /**
     * sword	否	string	搜索关键字
     * orderField	否	string	排序字段，传参字段现在都没排序哦
     * orderSort	是	string	排序方式(ASC升序,DESC降序)
     * searchBeans	否	array[Object]	查询对象
     * fieldName	否	string	字段名称
     * fieldValue	否	string	传参时候的字段值
     * compare	否	string		(=,>,<,$)$为区间查询，用；分割
     * status	否	string	传参因为状态筛选
     */

    public String sword;
    public String orderField;
    public String orderSort;
    public List<FilterBean> searchBeans;

}
