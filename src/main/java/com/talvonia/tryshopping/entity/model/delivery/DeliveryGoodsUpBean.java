/*
 * Serializable line item with quantity, price, unit, unit rate, plain bar codes and lists of
 * unique-code and batch beans. equals and hashCode use only oItemId, quantity and barCodes. Two
 * beans that differ only in price, unit, rate, barcodeList or batchList therefore count as the
 * same in sets, maps, contains and remove.
 */
package com.talvonia.tryshopping.entity.model.delivery;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.io.Serializable;
import java.util.List;

public class DeliveryGoodsUpBean implements Serializable {

    public String oItemId;

    public double quantity;

    public double price;

    public String itemUnit;
    public double itemUnitRate;
    public List<String> barCodes;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
    public List<BeanPdaPici> batchList;

    public List<String> getBarCodes() {
        return barCodes;
    }

    public void setBarCodes(List<String> barCodes) {
        this.barCodes = barCodes;
    }

    public void setoItemId(String oItemId) {
        this.oItemId = oItemId;
    }

    public String getoItemId() {
        return oItemId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryGoodsUpBean that = (DeliveryGoodsUpBean) o;

        // Exact primitive comparison: quantities of 2.0 and 2.0000001 make the beans unequal.
        if (quantity != that.quantity) return false;
        // Null-safe: two null ids count as equal, and a null against a non-null id does not.
        if (oItemId != null ? !oItemId.equals(that.oItemId) : that.oItemId != null) return false;
        // List.equals is order-sensitive, so codes ["A","B"] and ["B","A"] make the beans unequal.
        return barCodes != null ? barCodes.equals(that.barCodes) : that.barCodes == null;

    }

    @Override
    public int hashCode() {
        // A null id contributes 0, matching equals treating two null ids as equal.
        int result = oItemId != null ? oItemId.hashCode() : 0;
        long temp;
        temp = Double.doubleToLongBits(quantity);
        // Folds the 64 bits of the quantity into an int by XORing the high half into the low half
        // before the usual 31-multiplier step.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (barCodes != null ? barCodes.hashCode() : 0);
        return result;
    }
}
