/*
 * Cart line for one spec with quantities, unit choice, prices and fees. Identity rests on specId
 * alone, so hash-based collections merge lines that share a spec.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

public class Bean_shopCarts_goodDetail {
    public String itemName;
    public String specName;
    public String specId;
    public double quantity;
    public String unitDealPrice;
    public String minUntiName;
    public String minUntiID;
    public double unitQuantity;
    public double dealPrice;
    public String curUntiID;
    public String curUnitName;
    public double curUnitRate;
    public double totalExpressFee;
    public double unitExpressFee;


    /**
     * Lines with the same specId, or with both specIds null, are equal whatever their quantities,
     * units or prices. Using getClass() keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_shopCarts_goodDetail that = (Bean_shopCarts_goodDetail) o;

        return specId != null ? specId.equals(that.specId) : that.specId == null;

    }

    /**
     * Agrees with equals: it returns the specId hash, or 0 when specId is null, so every null-spec
     * line lands in one bucket.
     */
    @Override
    public int hashCode() {
        return specId != null ? specId.hashCode() : 0;
    }
}
