/*
 * Holds one filter category from the advanced-filter query: display name, code, data type,
 * single-choice flag and its options. Response_advanceFilter carries a list of these in DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

import java.io.Serializable;
import java.util.List;

public class Bean_AdvanceFilter_item1  implements Serializable{

    /**
     * typeName : 到货情况
     * typeCode : arriveSituation
     * dataType : RANGE
     * isSingle : 1
     * items : [{"isRange":"1","itemName":"今天","itemValue":"today"},{"isRange":"1","itemName":"明天","itemValue":"tomorrow"},{"isRange":"1","itemName":"本地预览","itemValue":"currentWeek"},{"isRange":"1","itemName":"下座城市","itemValue":"nextWeek"},{"isRange":"1","itemName":"今年","itemValue":"currentYear"},{"isRange":"0","itemName":"自定义","itemValue":"custom","minValue":"","maxValue":""}]
     */

    public String typeName;
    public String typeCode;
    public String dataType;
    public String isSingle;
    public List<Bean_XSearch_high_grade_items> items;

    /**
     * Not in the sample JSON; a slot for one chosen option, of the same type as the entries in
     * items.
     */
    public Bean_XSearch_high_grade_items current;

}
