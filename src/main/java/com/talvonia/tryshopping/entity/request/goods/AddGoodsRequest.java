/*
 * Holds the goods data for the Product/SaveProduct call: basic item data, images, a spec list,
 * tags, a price, a stock quantity, a description and an open-mall flag. The two field-filling
 * constructors differ only in itemId, which the shorter one leaves null. A no-argument constructor
 * is also provided. The class declares no setters or getters, so within the class the values come
 * only from a constructor.
 */
package com.talvonia.tryshopping.entity.request.goods;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Product/SaveProduct")
public class AddGoodsRequest extends BaseRequest {

    //基础信息：
    private String itemTypeCode;//商品分类Code
    private String itemName;//商品名称
    private String companyID;//所属门店ID
    private String itemId;//修改货品时需要的货品id
    private String editType;//编辑类型（1新增商品 2增加相关商品 3编辑货品 4编辑此类货品
    // 5编辑父货品）
    private List<ImageBean> imageList;//图片集合

    //规格信息：
    private List<Spec> specList;//规格列表


    //其它信息：
    private List<Labels> tagList;//标签列表

    private double salePrice;//批发价

    private double invQty;//库存数量

    private String details;//货品描述

    private int isOpen;//是否为开放商城：0否 1是

    /**
     * Also takes itemId, which the field note ties to editing an existing item. The image, spec
     * and tag lists are stored by reference, not copied, so later changes the caller makes to them
     * show through this request.
     */
    public AddGoodsRequest(String itemTypeCode, String itemName, String companyID, String itemId,
                           String editType, List<ImageBean> imageList, List<Spec> specList,
                           List<Labels> tagList, double salePrice, double invQty,
                           String details, int isOpen) {
        this.itemTypeCode = itemTypeCode;
        this.itemName = itemName;
        this.companyID = companyID;
        this.itemId = itemId;
        this.editType = editType;
        this.imageList = imageList;
        this.specList = specList;
        this.tagList = tagList;
        this.salePrice = salePrice;
        this.invQty = invQty;
        this.details = details;
        this.isOpen = isOpen;
    }

    /**
     * Same as the full constructor without itemId, which stays null; per the field note, that
     * suits a new item that has no id yet.
     */
    public AddGoodsRequest(String itemTypeCode, String itemName, String companyID, String editType,
                           List<ImageBean> imageList, List<Spec> specList,
                           List<Labels> tagList, double salePrice, double invQty,
                           String details, int isOpen) {
        this.itemTypeCode = itemTypeCode;
        this.itemName = itemName;
        this.companyID = companyID;
        this.editType = editType;
        this.imageList = imageList;
        this.specList = specList;
        this.tagList = tagList;
        this.salePrice = salePrice;
        this.invQty = invQty;
        this.details = details;
        this.isOpen = isOpen;
    }

    /**
     * Strings and lists stay null, salePrice and invQty stay 0.0, and isOpen stays 0, which the
     * field note reads as not open.
     */
    public AddGoodsRequest() {
    }
}
