/*
 * One advanced-filter group, with its type, name and flags plus its options; items starts as an
 * empty list rather than null.
 */
package hyl.xreabam_operation_api.store_management.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 高级筛选
 * </pre>
 */


public class SearchBeans {
    public String dataType;
    public String isSingle;
    public String typeCode;
    public String typeName;
    public List<SearchBeanItems> items = new ArrayList<>();
}
