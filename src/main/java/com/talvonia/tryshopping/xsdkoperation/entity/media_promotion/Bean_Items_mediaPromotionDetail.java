/*
 * One entry of the items list in Bean_Media_mediaPromotionDetail; its counts are int and read 0
 * when unset, while dates and status stay strings, and contextId shares its name with the field
 * sent by Request_addReadCount_mediaPromotion.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import java.io.Serializable;

public class Bean_Items_mediaPromotionDetail implements Serializable {
    public String content;
    public String statusCode;//执行状态编号
    public int amountForwarding;//转发量
    public int readingQuantity;//阅读数
    public int forwardingTimes;//转发次数
    public String contextId;
    public String execDate;//执行日期

    public String completionDate;//完结日期
    public String statusName;//执行状态


    public String pageURL;//页面推广链接
}
