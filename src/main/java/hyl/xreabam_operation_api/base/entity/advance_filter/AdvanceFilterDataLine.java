/*
 * Serializable filter group for the UI, holding its options in items, one chosen option in
 * current, and type, search and flag strings.
 */
package hyl.xreabam_operation_api.base.entity.advance_filter;

import java.io.Serializable;
import java.util.List;

//高级筛选专用的对象
//获取筛选项 筛选内容 用于UI
public class AdvanceFilterDataLine implements Serializable {

    public AdvanceFilterItem current;

    public List<AdvanceFilterItem> items;

    public String isSingle;//单选的话 保存的是当个对象 多选保存的是对象的集合

    public String typeCode;
    public String typeName;
    public String sword;
    public String dataType;
    public String isLikeSearch;

}
