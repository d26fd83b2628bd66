/*
 * Holds one advanced-search category with its code, data type, single-choice flag and options. It
 * has the same shape as Bean_AdvanceFilter_item1 but no slot for a current option.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bean_XSearch_high_grade implements Serializable{
    /**
     * typeName : 创建日期
     * typeCode : createDate
     * dataType : RANGE
     * isSingle : 1
     * items : [{"isRange":"1","itemName":"今天","itemValue":"today"},{"isRange":"1","itemName":"明天","itemValue":"tomorrow"},{"isRange":"1","itemName":"本地预览","itemValue":"currentWeek"},{"isRange":"1","itemName":"下座城市","itemValue":"nextWeek"},{"isRange":"1","itemName":"今年","itemValue":"currentYear"},{"isRange":"0","itemName":"自定义","itemValue":"custom"}]
     */

    public String typeName;
    public String typeCode;
    public String dataType;
    public String isSingle;
    /**
     * Starts as an empty list rather than null, so a newly built instance can be iterated or added
     * to directly.
     */
    public List<Bean_XSearch_high_grade_items> items = new ArrayList<>() ;
}
