/*
 * Serializable wrapper pairing one SupplierBean with its list of Labels tags, both exposed through
 * plain getters and setters.
 */
package com.talvonia.tryshopping.entity.model.purchase;

import com.talvonia.tryshopping.entity.model.Labels;

import java.io.Serializable;
import java.util.List;

public class SupplierDetailBean implements Serializable {
    private SupplierBean supplier;
    /**
     * setTags keeps the list reference it is given, and getTags returns that same reference.
     */
    private List<Labels> tags;

    public SupplierBean getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public List<Labels> getTags() {
        return tags;
    }

    public void setTags(List<Labels> tags) {
        this.tags = tags;
    }
}
