package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class BuyNeedQuoteInfoBean implements Serializable {

    public String itemPrice;
    public String quoteTime;
    public String itemName;
    public String itemDetail;
    public List<ImageFullBean> imageList;
    public String status;

    public String getItemPrice() {
        return itemPrice;
    }

    public String getQuoteTime() {
        return quoteTime;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public String getStatus() {
        return status;
    }
}
