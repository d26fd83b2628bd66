/*
 * Holds only the total* and ySel* money and quantity fields, with no line data. Response_del_gwc
 * and Response_GWC_change_isAllSelect declare the same eight fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_GWC_Info extends BaseResponse_Talvonia implements Serializable {
    public double totalMoney;
    public double totalPromotionMoney;
    public double totalRealMoney;
    public int totalQty;
    public int ySelQty;
    public double ySelPromotionMoney;
    public double ySelRealMoney;
    public double ySelMoney;
}
