/*
 * Describes one selectable promotion plan for an item: its availability, type, title and id, the
 * merchant it belongs to, whether it is the current choice, and the gift items the plan offers.
 * All fields are private, so the getter and setter pairs are the only way to read or change them.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: EditPreferentiaItemBean.java
 *
 */
public class EditPreferentiaItemBean implements Serializable {
    /**
     * isAvailable uses Y/N while isCurrent uses 1/0, so each flag must be checked against its own
     * codes.
     */
    private String isAvailable;//": "是否可用(Y-可用,N-不可用)",
    private String planType;//": "活动类型 "
    private String sptypeName;//": "商家名称(供应商或品牌)"
    private String planTitle;//": "方案名称"
    private String planId;//": "方案ID"
    private String isCurrent;//": "是否当前选择的商品(1-是,0-否)",
    private String sptype;//": "商家标识(供应商或品牌)",
    /**
     * Stays null until setItems is called; the getter hands back that same list reference rather
     * than a copy.
     */
    private List<ShopcartGiftsItemBean> items;

    public List<ShopcartGiftsItemBean> getItems() {
        return items;
    }

    public void setItems(List<ShopcartGiftsItemBean> items) {
        this.items = items;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getSptypeName() {
        return sptypeName;
    }

    public void setSptypeName(String sptypeName) {
        this.sptypeName = sptypeName;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getSptype() {
        return sptype;
    }

    public void setSptype(String sptype) {
        this.sptype = sptype;
    }
}
