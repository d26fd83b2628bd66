package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * Paged search over stocktake templates by name and task state.
 */
public class Request_pandian_muban extends BaseRequest_Page_Talvonia {

    /**
     * 盘点名称搜索
     */
    public String nameSearch;
    /**
     * -1:无限制;0 待盘点;1 盘点中;2 已盘点; 3 待确认；4 已确认; 5 已完成
     */
    public String taskType;
}
