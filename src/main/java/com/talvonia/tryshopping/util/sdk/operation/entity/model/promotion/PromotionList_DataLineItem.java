/*
 * One promotion material entry: title, several ids, type name and code, intro, image URL, a share
 * date string and an integer share count.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.promotion;

/**
 * 营销素材详情mode
 */
public class PromotionList_DataLineItem {

    public String title;
    public String companyId;
    public String shareId;
    public String groupId;
    public int shareNum;
    public String shareDate;
    public String srid;
    public String intro;
    public String typeName;
    public String typeCode;
    public String imageUrl;
}
