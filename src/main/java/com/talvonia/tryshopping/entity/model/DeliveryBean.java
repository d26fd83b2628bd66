/*
 * Serializable holder for a delivery's company name, pickup date, address and delivery date as
 * public Strings. Only the first three have getters and setters.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class DeliveryBean implements Serializable {

    public String companyName;//公司名称
    /**
     * takeDate and deliveryDate are separate Strings, and neither is derived from the other.
     */
    public String takeDate;//提货日期
    public String address;//送货地址

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 送货日期
     */

    public String deliveryDate;
}
