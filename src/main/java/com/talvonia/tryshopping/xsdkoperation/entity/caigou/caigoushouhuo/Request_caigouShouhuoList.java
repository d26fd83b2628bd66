package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * Page query for receipts; a searchBean with compare "$" takes a range written "start$end".
 */
public class Request_caigouShouhuoList extends BaseRequest_Page_Talvonia {
    /**
     *"pageIndex":0,
     "pageSize":20,
     "sword":"",
     "orderField":"",//例如：modifiedDate
     "orderSort":"ASC",//ASC 升序,DESC 降序
     "searchBeans":[
     {
     "fieldName":"createDate",//必需，当前字段：申请时间
     "fieldValue":"2016-11-20$2016-11-24",//必需，时间查询支持>,<,=,$(区间) --110以上就是客户经理
     //"fieldValueStart":"",//可选，开始值
     //"fieldValueEnd":"",//可选，结束值
     "compare":"$"//必需，什么时候开启了时间筛选？常用：= ,<,> $|区间
     },
     {
     "fieldName":"status",//必需，当前字段：申请时间
     "fieldValue":"1,2,3,4",//必需，状态，1待审批2：已通过，3：未通过
     //"fieldValueStart":"",//可选，开始值
     //"fieldValueEnd":"",//可选，结束值
     "compare":"="//必需，什么时候开启了时间筛选？常常：= ,<,> $|区间
     }
     ]
     */
    public String sword;
    public String orderField;
    public String orderSort;
    /**
     * Each entry needs fieldName, fieldValue and compare; a status filter lists its codes
     * comma-separated.
     */
    public List<FilterBean> searchBeans;

}
