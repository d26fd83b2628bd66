/*
 * Serializable warehouse entry with an id, a name, and isDefault and isCurrent flags. The flags
 * are held as strings rather than booleans, so their meaning depends on the text values callers
 * store.
 */
package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class PurchaseStockBean implements Serializable {
    public String id;
    public String whsName;
    /**
     * Both flag fields are public and are also reached through accessors, which read and write the
     * same fields.
     */
    public String isDefault;
    public String isCurrent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWhsName() {
        return whsName;
    }

    public void setWhsName(String whsName) {
        this.whsName = whsName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }


}
