/*
 * One schedule entry of an order detail, made of a title, a date and a status.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_Schedules_baojiaOrder {
    public String title;
    public String date;
    public String status;
}
