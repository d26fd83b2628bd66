/*
 * Full record held as media by Response_mediaPromotionDetail, with the same fields as a list row
 * plus an items list of Bean_Items_mediaPromotionDetail that stays null unless assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import java.util.List;

public class Bean_Media_mediaPromotionDetail {
    public String title;//标题
    public String srId;//文章编号
    public String typeCode;//类型编号
    public String typeName;//类型名称
    public String status;//状态编号
    public String statusName;//状态名称
    public String createDate;
    public String userName;
    public String userId;
    public String remark;//备注
    public String taskNumber;//媒介编号
    public List<Bean_Items_mediaPromotionDetail> items;
}
