/*
 * Serializable filter group with paging counters, type and search strings, and its options in
 * items.
 */
package hyl.xreabam_operation_api.base.entity.advanceFilter_new;

import java.io.Serializable;
import java.util.List;

public class Bean_SearchBeans_advancefilter implements Serializable {

    public int pageSize;
    public int pageIndex;
    public int curPageNum;
    public int totalPage;
    public int totalCount;

    /**
     * Holds one option apart from the items list and stays null until it is assigned.
     */
    public Bean_Items_advancefilter current;
    public String typeName;
    public String sword;
    public String dataType;
    public String typeCode;
    public String isLikeSearch;
    public String isSingle;
    public List<Bean_Items_advancefilter> items;


}
