/*
 * One option of an advanced-filter group; flags, value and range bounds are all strings.
 */
package hyl.xreabam_operation_api.store_management.entity;

public class SearchBeanItems {
    public String isCustom;
    public String isRange;
    public String itemName;
    public String itemValue;
    public String maxValue;
    public String minValue;
}
