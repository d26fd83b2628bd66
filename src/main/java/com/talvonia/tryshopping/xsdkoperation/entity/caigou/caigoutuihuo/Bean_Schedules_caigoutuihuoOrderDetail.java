package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import java.io.Serializable;

/**
 * One step of the return timeline.
 */
public class Bean_Schedules_caigoutuihuoOrderDetail implements Serializable{
    /**
     * "title": "创建采购退货单",
     * "date": "2017-07-15 19:01:57",
     * "status": "0"//0：待确认, 1：已完成, 2：已取消
     */
    public String title;
    public String date;
    public String status;
}
