/*
 * Result of a barcode scan: the matched order item, the barcode, and its type code and name.
 * Instances are compared by value across these four fields only, so inherited response fields take
 * no part.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_PickerLists_ItemDetails_scan_goods extends BaseResponse_Talvonia {

    public String orderItemId;
    public String barcode;
    public int barcodeType;
    public String barcodeTypeName;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;

        Response_PickerLists_ItemDetails_scan_goods that = (Response_PickerLists_ItemDetails_scan_goods) o;

        if (barcodeType != that.barcodeType)
            return false;
        if (orderItemId != null ? !orderItemId.equals(that.orderItemId) : that.orderItemId != null)
            return false;
        if (barcode != null ? !barcode.equals(that.barcode) : that.barcode != null)
            return false;
        return barcodeTypeName != null ? barcodeTypeName.equals(that.barcodeTypeName) : that.barcodeTypeName == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, with null counting as 0, so equal objects hash
        // alike; e.g. all strings null and barcodeType 2 go 0, 0, 2, then 31*2 = 62.
        int result = orderItemId != null ? orderItemId.hashCode() : 0;
        result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
        result = 31 * result + barcodeType;
        result = 31 * result + (barcodeTypeName != null ? barcodeTypeName.hashCode() : 0);
        return result;
    }
}
