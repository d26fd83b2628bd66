/*
 * Carries the total* and ySel* money and quantity fields returned after lines are removed; it
 * holds no line data.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_del_gwc extends BaseResponse_Talvonia implements Serializable {
    public double totalMoney;
    public double totalPromotionMoney;
    public double totalRealMoney;
    public int totalQty;
    public int ySelQty;
    public double ySelPromotionMoney;
    public double ySelRealMoney;
    public double ySelMoney;
}
