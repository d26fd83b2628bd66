/*
 * Result of a barcode binding: the base response fields, the bound barcode and pcode, and an
 * ItemInfo for the matched item with its names, ids, specification and image URL.
 */
package hyl.xreabam_operation_api.store_management.entity.bindbarcode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * <pre>
 *     desc   : 条码绑定结果
 * </pre>
 */

public class Response_BindBarCode extends BaseResponse_Talvonia {

    public String barcode;
    public String pcode;


    public ItemInfo itemInfo;
    /**
     * Declared as a non-static inner class, so each ItemInfo object belongs to an enclosing
     * Response_BindBarCode instance.
     */
    public class ItemInfo{
        public String colourName;
        public String groupId;
        public String imageUrl;
        public String itemCode;
        public String itemId;
        public String itemName;
        public String sizeName;
        public String specId;
        public String specName;
    }
}
