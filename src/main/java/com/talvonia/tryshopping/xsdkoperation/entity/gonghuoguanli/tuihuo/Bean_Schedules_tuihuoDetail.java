/*
 * One progress step of a return, stored as status, title and date strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

// 退货 详情 -时间进度
public class Bean_Schedules_tuihuoDetail {

    public String status;
    public String title;
    public String date;
}
