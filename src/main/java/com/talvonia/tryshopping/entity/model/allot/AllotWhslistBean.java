/*
 * Serializable entry pairing a company id with an id, code and name, plus two flags. All fields
 * are private, start null and are reached only through getter/setter pairs.
 */
package com.talvonia.tryshopping.entity.model.allot;

import java.io.Serializable;

public class AllotWhslistBean implements Serializable {
    private String companyId;

    private String whsId;

    /**
     * isDefault and isCurrent are Strings, not booleans, so callers must compare them against the
     * exact string values the data carries; nothing here converts them.
     */
    private String isDefault;

    private String whsCode;

    private String whsName;

    private String isCurrent;

    public String getWhsName() {
        return whsName;
    }

    public void setWhsName(String whsName) {
        this.whsName = whsName;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getWhsId() {
        return whsId;
    }

    public void setWhsId(String whsId) {
        this.whsId = whsId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getWhsCode() {
        return whsCode;
    }

    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }
}
