/*
 * One scanned entry ready for submission: order item, barcode and counted quantity.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

public class ScanRecords {

    public String orderItemId;
    public String barcode;
    public int quantity;
}
