package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

/**
 * A top-level category in the car-goods search. The value field is a single comma-joined string of
 * item names, not a list.
 */
public class Bean_Cats_carGood {

    /**
     * key : 引擎
     * mopKey : engine
     * checked : true
     * value : 机油格, 空气滤清器, 空调滤清器, 摇臂罩橡胶, 发动机机油, 火花塞, 气门油封, 升降嘴, 水箱精/防冻液, 燃油滤清器, 正时皮带,
     * items : [{"key":"airfilter","value":"空气滤清器","icon":"http://www.autocc.com/1.0/resources/tree/leftmenu/l_engine/ic_l_engine_airfilter.png"}]
     */

    public String key;
    public String mopKey;
    /**
     * The example response sets this for one category and not another. The flag is read as given
     * and not worked out here.
     */
    public boolean checked;
    public String value;
    public List<Bean_Items_carGood> items;
}
