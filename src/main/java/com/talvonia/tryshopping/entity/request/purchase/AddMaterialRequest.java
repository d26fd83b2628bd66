/*
 * Carries the data for saving a material, tagged with the ApiCode "Product/SaveMaterial". It holds
 * identity, name, type code, price, supplier, details and three lists: images, specs and tags.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Product/SaveMaterial")
public class AddMaterialRequest extends BaseRequest {
    private String editType;
    private String itemId;
    private String itemName;
    private String itemTypeCode;
    /**
     * Held as a double, so a price such as 19.99 is stored as the nearest binary value rather than
     * exactly.
     */
    private double salePrice;
    private String supplier;
    private String details;
    private List<ImageBean> imageList;
    private List<Spec> specList;
    private List<Labels> tagList;

    /**
     * Leaves every reference field null and salePrice at 0.0.
     */
    public AddMaterialRequest(){}

    /**
     * Copies all ten arguments unchecked. Several adjacent parameters are Strings, so swapping
     * itemName and itemTypeCode at a call compiles silently. The lists are kept by reference, not
     * copied.
     */
    public AddMaterialRequest(String editType, String itemId, String itemName, String itemTypeCode, double salePrice,
                              String supplier, String details, List<ImageBean> imageList, List<Spec> specList, List<Labels> tagList)
    {
        this.editType=editType;
        this.itemId=itemId;
        this.itemName=itemName;
        this.itemTypeCode=itemTypeCode;
        this.salePrice=salePrice;
        this.supplier=supplier;
        this.details=details;
        this.imageList=imageList;
        this.specList=specList;
        this.tagList=tagList;
    }

}
