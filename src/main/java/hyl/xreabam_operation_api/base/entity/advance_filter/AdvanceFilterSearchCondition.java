package hyl.xreabam_operation_api.base.entity.advance_filter;

import java.util.ArrayList;
import java.util.List;

//获取筛选项 ---》 筛选条件 生成
public class AdvanceFilterSearchCondition {

    public String typeCode;
    public String typeName;
    public String dataType;


    /**
     * The list starts empty, never null, so callers can add to it right away.
     */
    public List<AdvanceFilterItem> items = new ArrayList<>();//重新获取加载的东西 用于筛选条件


    public String isSingle;//单选的话 保存的是当个对象 多选保存的是对象的集合
}
