/*
 * Describes a single material item: identifiers, name, details, price, stock and type fields, plus
 * image, tag and spec lists. Every field is private and exposed only through a getter. Fields keep
 * their defaults (null, or 0.0 for invQty) unless filled from outside the class.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class MaterialDetailResponse extends BaseResponse {

    private String itemId;
    private String companyID;
    private String itemName;
    private String details;
    private String salePrice;
    /**
     * invQty is the only numeric field. salePrice and saleQty are Strings, so any arithmetic on
     * them needs parsing first and must cope with null or non-numeric text.
     */
    private double invQty;
    private String saleQty;
    /**
     * itemTypeCode and itemType are separate strings, and nothing here keeps them consistent.
     */
    private String itemTypeCode;
    private String itemType;
    private String supplier;

    private String itemCode;

    /**
     * Each of the three lists can be null rather than empty when not filled.
     */
    private List<ImageAdvertBean> imageList;
    private List<Labels> tagList;
    private List<Spec> specList;

    public String getItemId() {
        return itemId;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDetails() {
        return details;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public double getInvQty() {
        return invQty;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public List<ImageAdvertBean> getImageList() {
        return imageList;
    }

    public List<Labels> getTagList() {
        return tagList;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public String getSupplier() {
        return supplier;
    }
}
