/*
 * Wraps a list of Bean_Datas_TakeTypes key/value pairs, which is null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_Data_getTakeTypes {
    /** 自提方式下拉列表枚举
     * */
    public List<Bean_Datas_TakeTypes> datas;
}
