/*
 * Serializable row of the list in Response_zijin_mx, holding paging counters, document fields, a
 * balance, a price total and a remark as public fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import java.io.Serializable;

public class Bean_zijin_mx implements Serializable{

    public int PageCount;
    public int PageIndex;

    public String Date;
    public String Type;
    public String DocNum;
    public String DocEntry;
    public double Balance;
    public double PriceTotal;
    public String Remark;

}
