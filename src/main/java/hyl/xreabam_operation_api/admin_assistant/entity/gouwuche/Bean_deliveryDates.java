/*
 * One delivery date choice: a lineId, the date value kept as an unparsed string, and a display
 * name.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

public class Bean_deliveryDates implements Serializable {

    /**
     * lineId : GkAinLLl
     * dateValue : 2016-07-07
     * dateName : 测试日期描述1
     */

    public String lineId;
    public String dateValue;
    public String dateName;
}
