/*
 * Serializable filter option compared by value: equals checks all seven string fields null-safely,
 * and hashCode combines the same fields, so equal items hash alike and collections can find a
 * chosen option by its content.
 */
package hyl.xreabam_operation_api.base.entity.advance_filter;

import java.io.Serializable;

public class AdvanceFilterItem implements Serializable {

    public String itemName;//属性名
    public String itemValue;//属性值

    public String minValue;//时间范围 除了自定义是具体范围
    public String maxValue;

    public String isCustom;//是否是自定义 0 否 1是
    public String isRange;//0 不是范围 1 是范围
    public String isSelect;//0 否 1是

    //按字段值比较 所有字段都相同才相等
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // AdvanceFilterItem.
        if (o == null || getClass() != o.getClass()) return false;

        AdvanceFilterItem that = (AdvanceFilterItem) o;

        // Each check treats two nulls as equal and null against non-null as different, and the
        // first mismatch returns false.
        if (itemName != null ? !itemName.equals(that.itemName) : that.itemName != null)
            return false;
        if (itemValue != null ? !itemValue.equals(that.itemValue) : that.itemValue != null)
            return false;
        if (minValue != null ? !minValue.equals(that.minValue) : that.minValue != null)
            return false;
        if (maxValue != null ? !maxValue.equals(that.maxValue) : that.maxValue != null)
            return false;
        if (isCustom != null ? !isCustom.equals(that.isCustom) : that.isCustom != null)
            return false;
        if (isRange != null ? !isRange.equals(that.isRange) : that.isRange != null)
            return false;
        return isSelect != null ? isSelect.equals(that.isSelect) : that.isSelect == null;
    }

    @Override
    public int hashCode() {
        int result = itemName != null ? itemName.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0; with
        // only itemName "a" set, the result is 97, then 97*31^6 after the six null steps.
        result = 31 * result + (itemValue != null ? itemValue.hashCode() : 0);
        result = 31 * result + (minValue != null ? minValue.hashCode() : 0);
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        result = 31 * result + (isCustom != null ? isCustom.hashCode() : 0);
        result = 31 * result + (isRange != null ? isRange.hashCode() : 0);
        result = 31 * result + (isSelect != null ? isSelect.hashCode() : 0);
        return result;
    }
}
