/*
 * One schedule entry of three strings: date, status and title.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_Schedules_dinghuoOrderDetail implements Serializable {

    public String date;
    public String status;
    public String title;
}
