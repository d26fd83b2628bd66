/*
 * Item detail returned by the server, plus two fields for what the user scanned or typed for that
 * item. getCount chooses between those two fields based on the unique-code flag. equals and
 * hashCode compare only identifying fields: item id and code, spec flag and type, spec id,
 * barcode, unique-code flag and current spec. Prices, stock, images and user input are therefore
 * ignored, so two details for the same SKU count as equal in a List or HashSet.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.stock.CurrentSpec;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Response_GoodDetail extends BaseResponse_Talvonia implements Serializable{
    public String itemId;
    public String itemCode;
    public String itemName;
    public String hasSpec;// : "1",是否多规格  0 不是， 1 是
    public int specType;// : 2,图片+货号+条形码+规格=1   : 2 是：（就是颜色尺码，图片+货号+条码+自己的编码+吊牌价。做一对多中显示）   : 3 ，只有商家编码
    public String specId;//单品id，非多属性，取值-1

    public String skuBarcode;
    public double maxPrice;
    public double minPrice;
    public double salePrice;

    public double maxCostPrice;// 最大进货价
    public double minCostPrice;// 最小进货价

    public int saleQty;//当前可销售总库存
    public int invQty;//当前总库存

    public double costPrice;//成本，当skuType!=2,为sku的成本价,当skuType=2,为spu的成本价

    public double dealPrice;//销售价，多规格是具体sku的销售价

    public CurrentSpec currentSpec;
    public List<Spec> specList;
    public List<ImageFullBean> imageList;

    public int isUniqueCode;//是否开启唯一码

    public String uniqueCode;

    /**
     * Starts as an empty list, so on a new object getCount returns 0 in unique-code mode.
     */
    public List<String> uuidCode_user_set=new ArrayList<>();
    public int count_user_set;//用户填的数量

    /**
     * Example: with isUniqueCode=1 and three codes in the list it returns 3, whatever
     * count_user_set holds; with 0 or any other value it returns count_user_set.
     */
    public int getCount(){
        return isUniqueCode==1?uuidCode_user_set.size():count_user_set;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // Response_GoodDetail.
        if (o == null || getClass() != o.getClass()) return false;

        Response_GoodDetail detail = (Response_GoodDetail) o;

        if (specType != detail.specType) return false;
        if (isUniqueCode != detail.isUniqueCode) return false;
        if (itemId != null ? !itemId.equals(detail.itemId) : detail.itemId != null) return false;
        if (itemCode != null ? !itemCode.equals(detail.itemCode) : detail.itemCode != null)
            return false;
        if (hasSpec != null ? !hasSpec.equals(detail.hasSpec) : detail.hasSpec != null)
            return false;
        if (specId != null ? !specId.equals(detail.specId) : detail.specId != null) return false;
        if (skuBarcode != null ? !skuBarcode.equals(detail.skuBarcode) : detail.skuBarcode != null)
            return false;
        // The last check defers to CurrentSpec's own equals, and hashCode hashes the same field
        // set.
        return currentSpec != null ? currentSpec.equals(detail.currentSpec) : detail.currentSpec == null;

    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over exactly the fields equals compares; a field added to one method
        // must be added to the other, or equal objects could hash differently.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (itemCode != null ? itemCode.hashCode() : 0);
        result = 31 * result + (hasSpec != null ? hasSpec.hashCode() : 0);
        result = 31 * result + specType;
        result = 31 * result + (specId != null ? specId.hashCode() : 0);
        result = 31 * result + (skuBarcode != null ? skuBarcode.hashCode() : 0);
        result = 31 * result + isUniqueCode;
        result = 31 * result + (currentSpec != null ? currentSpec.hashCode() : 0);
        return result;
    }
}
