/*
 * Represents one suit in the shopping cart: its id, whether it is current, its suit price and
 * discount, its kind, the promotion plan that applies, and two child lists, the plain suit items
 * and the grouped bundles.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;
import java.util.List;

public class ShopCartSuitsItemBean implements Serializable {
    public String pid;//": "套装标识"
    /**
     * isCurrent, suitPrice and promotionPrice have getters but no setters, so they are written
     * only through their public fields.
     */
    public String isCurrent;// 是否当前
    public double suitPrice;//"<number>"套装价
    public double promotionPrice;//"<number>"套装优惠 ,
    /**
     * Plain int with no range check, so values outside 0 to 2 can be stored as is.
     */
    public int suitType;//组件类型 0-固定组件，1-自选组件，2-自选固定组件

    //方案
    public String planId;//"<string>"
    public String planTitle;//"<string>"
    public String planType;//"<string>"
    public String planTypeName;//"<string>"
    public String sptype; //"<string>"
    public String sptypeName;//"<string>"

    public List<SuitProductItems> items;
    /**
     * itemBoms holds the bundle groups, each with its own items list, and is reachable only
     * through this public field; it stays null until assigned.
     */
    public List<BeanZhuHeTaoZhuang> itemBoms;//方案套装组子项列表.[<object>]


    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public double getSuitPrice() {
        return suitPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public void setPlanTypeName(String planTypeName) {
        this.planTypeName = planTypeName;
    }

    public String getSptype() {
        return sptype;
    }

    public void setSptype(String sptype) {
        this.sptype = sptype;
    }

    public String getSptypeName() {
        return sptypeName;
    }

    public void setSptypeName(String sptypeName) {
        this.sptypeName = sptypeName;
    }

    public List<SuitProductItems> getItems() {
        return items;
    }

    public void setItems(List<SuitProductItems> items) {
        this.items = items;
    }
}
