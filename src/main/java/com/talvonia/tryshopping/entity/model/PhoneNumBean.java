/*
 * Wraps a single phone string in a package-private field with a getter and setter.
 */
package com.talvonia.tryshopping.entity.model;

public class PhoneNumBean {

    String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
