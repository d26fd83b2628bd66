/*
 * Carries a supplier's profile for adding or editing, tagged with the ApiCode
 * "Business/Supplier/EditSupplier". It holds name, contact, phone, a three-level address
 * (province, city, region), remark, tag labels and an active flag. The same type serves both
 * adding and editing, told apart by editType and supplierId.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Supplier/EditSupplier")
public class AddSupplierRequest extends BaseRequest {
    private String editType;//新增时传空字符串
    private String supplierId;//修改类型时才传，新增时传空字符串
    private String supName;//供应商名称
    private String linkMan;//供应商联系人
    /**
     * Kept as a String while isActive is an int, so the 0/1 codes go in as "0"/"1" text here but
     * as numbers there.
     */
    private String sex;//	0：先生，1：女士
    private String phone;
    private String address;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String remark;
    private List<Labels> tags;//	标签名称
    private int isActive;//是否启用 0:停用 1:启用

    /**
     * Takes thirteen arguments in field order and stores them unchecked. Because most are Strings,
     * swapping two of them at a call (for example cityName and regionName) compiles without error.
     * tags is kept by reference.
     */
    public AddSupplierRequest(String editType, String supplierId, String supName, String linkMan,
                              String sex, String phone, String address, String provinceName,
                              String cityName, String regionName, String remark, List<Labels> tags, int isActive) {
        this.editType = editType;
        this.supplierId = supplierId;
        this.supName = supName;
        this.linkMan = linkMan;
        this.sex = sex;
        this.phone = phone;
        this.address = address;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.regionName = regionName;
        this.remark = remark;
        this.tags = tags;
        this.isActive = isActive;
    }
}
