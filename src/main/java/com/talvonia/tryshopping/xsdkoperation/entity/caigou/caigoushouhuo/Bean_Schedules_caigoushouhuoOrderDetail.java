/*
 * One timeline entry of a purchase-receipt detail: a title, a date string and a status code, all
 * kept as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import java.io.Serializable;

public class Bean_Schedules_caigoushouhuoOrderDetail implements Serializable {
    /**
     * "title": "创建采购进货单",
     * "date": "2016-12-16 19:52:53",
     * "status": "1"//采购单状态: 0:待收货;1:收货中;2：已收货;3:退货中;4:已完成(全部退货;5:已取消(暂时不用此状态)
     */
    public String title;
    public String date;
    public String status;
}
