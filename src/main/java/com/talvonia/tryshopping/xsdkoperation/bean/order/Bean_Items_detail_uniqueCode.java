/*
 * One unique-code entry identified by its barcode, with an optional attached barcode, a spec id,
 * prices and attribute lists. Equality and hashing use the barcode only, so two entries with the
 * same barcode count as duplicates in sets and list lookups even when their other fields differ.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Bean_Items_detail_uniqueCode implements Serializable {

    public String attachBarcode;
    public String barcode;
    public String specId;


    public double minSalePrice;
    public double costPrice;
    public boolean isShowBottomInfoMore;
    public List<Bean_gwc_attr> attrs;
    public int isOpenUniqueCodeAttr;
    /**
     * Both bottom-info lists start empty rather than null, unlike attrs, which starts null.
     */
    public List<Bean_gwc_attr> allBottomInfos = new ArrayList<>();
    public List<Bean_gwc_attr> showBottomInfos = new ArrayList<>();


    public Bean_Items_detail_uniqueCode() {
    }

    public Bean_Items_detail_uniqueCode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Sets both codes and leaves every other field at its default.
     */
    public Bean_Items_detail_uniqueCode(String barcode, String attachBarcode) {
        this.barcode = barcode;
        this.attachBarcode = attachBarcode;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals this one; two null
     * barcodes compare equal through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Bean_Items_detail_uniqueCode that = (Bean_Items_detail_uniqueCode) o;
        return Objects.equals(barcode, that.barcode);
    }

    /**
     * Hashes barcode alone to stay consistent with equals: Objects.hash gives 31 plus the
     * barcode's hash, e.g. "A" yields 31 + 65 = 96, and a null barcode yields 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(barcode);
    }
}
