/*
 * One row of the DataLine list in Response_mediaPromotionList; it has the same fields as
 * Bean_Media_mediaPromotionDetail except the items list, and all of its values, status and dates
 * included, are strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import java.io.Serializable;

public class Bean_DataLine_mediaPromotionListItem implements Serializable {
    public String title;//标题
    public String srId;//文章编号
    public String typeCode;//类型编号
    public String typeName;//类型名称
    public String status;//状态编号
    public String statusName;//状态名字

    public String createDate;
    public String userName;
    public String userId;
    public String remark;//备注
    public String taskNumber;//媒介编号

}
