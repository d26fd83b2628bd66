/*
 * Member card payment state. Only amount is numeric; code stays a String, so a value like "00"
 * keeps its leading zero instead of becoming 0.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

public class Bean_Member_Card_Pay_info implements Serializable {

    /**
     * isAvailable : 0
     * phone : string
     * code : 00（00-审核通过，11-审核中，22-审核驳回）
     * status : 0
     * amount : 0
     */

    public String isAvailable;
    public String phone;
    public String code;
    public String status;
    public double amount;
}
