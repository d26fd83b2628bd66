/*
 * Describes one promotion plan with string ids and names, plus the boolCurrent flag, which
 * defaults to false when not set. Its fields match Bean_Data_orderCuxiaoList exactly, but the two
 * types are not interchangeable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_ProductPromotionPlan {
    /**
     * 当前促销方案是否实际使用,true=受促销方案影响,false=不参加促销活动
     */
    public boolean boolCurrent;

    /**
     * 促销方案ID
     */
    public String planId;

    /**
     * 方案名称
     */
    public String planName;

    /**
     * 方案标题
     */
    public String planTitle;

    /**
     * 促销方案类型
     */
    public String planType;

    /**
     * 促销方案类型名称
     */
    public String planTypeName;

    /**
     * 促销项目ID
     */
    public String projectId;

    /**
     * 租户
     */
    public String spType;

    /**
     * 租户名称
     */
    public String spTypeName;
}
