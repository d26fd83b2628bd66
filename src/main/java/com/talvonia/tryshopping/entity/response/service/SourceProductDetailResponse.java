/*
 * Holds one record's detail as fifteen private fields, each returned unchanged by its getter. No
 * setter or constructor exists, so only reflective writes fill them.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class SourceProductDetailResponse extends BaseResponse {
    private String itemId;
    private String itemName;
    private String itemCode;
    private String itemType;
    private String qrCode;
    private String details;
    private double salePrice;
    /**
     * invQty is a double while saleQty is a String, so comparing the two needs saleQty parsed
     * first, for example "3" to 3.0.
     */
    private double invQty;
    private String saleQty;
    /**
     * isAgency is a String, not a boolean, and this class does no mapping of its values.
     */
    private String isAgency;
    private String itemTypeCode;
    private String imageUrl;
    /**
     * Each of the three list getters returns the stored list object itself, which is null when
     * unset.
     */
    private List<Spec> specList;
    private List<ImageAdvertBean> imageList;
    private List<Labels> tagList;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getDetails() {
        return details;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getInvQty() {
        return invQty;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public String getIsAgency() {
        return isAgency;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public String getImageUrl() {
        return imageUrl;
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
}
