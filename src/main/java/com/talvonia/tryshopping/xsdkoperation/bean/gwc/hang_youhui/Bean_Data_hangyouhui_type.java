/*
 * Describes one selectable discount option: a selection flag, type code, name and a list of
 * quick-discount presets.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_kuaisuyouhui;

import java.io.Serializable;
import java.util.List;

public class Bean_Data_hangyouhui_type implements Serializable{
    /**
     * A boolean field defaults to false, so a new option starts unselected.
     */
    public boolean isUserSelect;//是否选中当前对象
    public int customDiscountType;//优惠类型
    public String customDiscountName;//优惠名称
    public List<Bean_kuaisuyouhui> fastWayDiscountLists;//快速优惠类型
}
