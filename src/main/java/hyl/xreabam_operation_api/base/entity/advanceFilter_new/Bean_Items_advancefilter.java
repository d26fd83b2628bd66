/*
 * Serializable filter option with a name, a value, min and max bounds and string flags, plus a
 * boolean isUserSelect that starts false.
 */
package hyl.xreabam_operation_api.base.entity.advanceFilter_new;

import java.io.Serializable;

public class Bean_Items_advancefilter implements Serializable {

    public String maxValue;
    public String minValue;
    public String itemName;
    public String itemValue;
    public String isCustom;
    public String isRange;
    public String isSelect;

    public boolean isUserSelect;//判断用户点击没有


}
