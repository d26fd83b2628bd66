/*
 * Barcode binding request: adds barcode and pcode to the inherited BaseRequest_TokenId_Talvonia
 * fields, and bindBarCode fills both.
 */
package hyl.xreabam_operation_api.store_management.entity.bindbarcode;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * <pre>
 *     desc   : 条码绑定请求实体类
 * </pre>
 */

public class Request_BindBarCode extends BaseRequest_TokenId_Talvonia {
    public String barcode;
    public String pcode;
}
