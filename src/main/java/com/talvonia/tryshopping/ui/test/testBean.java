package com.talvonia.tryshopping.ui.test;

import java.io.Serializable;

/**
 * One row of the test list: an order number and where it came from.
 */
public class testBean implements Serializable {
    private String orderNo;
    private String source;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSource() {
        return source;
    }
}
