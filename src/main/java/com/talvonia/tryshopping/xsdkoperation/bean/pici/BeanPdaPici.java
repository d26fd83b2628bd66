package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import java.io.Serializable;
import java.util.List;

/**
 * One batch of a spec: the server's batch fields plus the quantity the user picked
 * (userSelectQuantity) and the stock shown beside it (usershowKucunQuantity).
 * Two batches are equal when their batchCode is the same.
 */
public class BeanPdaPici implements Serializable {
    public String batchCode;
    public String productionDate;
    public String validDays;
    public String specId;
    public double quantity;
    public double userSelectQuantity;
    public double usershowKucunQuantity;
    public List<Bean_Items_detail_uniqueCode> barcodeList;

    public BeanPdaPici() {
    }

    public BeanPdaPici(String batchCode, String productionDate, double userSelectQuantity, String validDays) {
        this.batchCode = batchCode;
        this.productionDate = productionDate;
        this.userSelectQuantity = userSelectQuantity;
        this.validDays = validDays;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeanPdaPici)) return false;
        BeanPdaPici other = (BeanPdaPici) o;
        return batchCode == null ? other.batchCode == null : batchCode.equals(other.batchCode);
    }

    @Override
    public int hashCode() {
        return batchCode == null ? 0 : batchCode.hashCode();
    }
}
