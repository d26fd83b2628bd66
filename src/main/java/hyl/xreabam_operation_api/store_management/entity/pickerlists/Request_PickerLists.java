/*
 * Paged, sorted query for the pick-list page, filtered by type code and by any search beans added
 * to searchBeans.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.store_management.entity.SearchBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取拣货单列表
 */
public class Request_PickerLists extends BaseRequest_TokenId_Talvonia {

    //1):配送单 2):调拨单
    public String typeCode;

    /**
     * Left at its default of 0 unless set; each page holds pageSize rows, 20 by default.
     */
    public int pageIndex;
    public int pageSize = 20;

    /**
     * 排序字段
     */
    public String orderField;

    /**
     * 升序 asc 降序desc
     */
    public String orderSort = "desc";

    /**
     * Starts as an empty list, so callers can append filters without creating it first.
     */
    public List<SearchBeans> searchBeans=new ArrayList<>();
}
