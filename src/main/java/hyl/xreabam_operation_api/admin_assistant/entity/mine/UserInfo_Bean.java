/*
 * Serializable set of public user fields: contact strings, an int isCredit flag, three double
 * totals, an image string, a card name, and a result int and string.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import java.io.Serializable;

public class UserInfo_Bean implements Serializable {

    public String userName;
    public String phone;
    public String contactPhone;
    public int isCredit;
    public double creditTotal;
    public double advTotal;
    public double usableTotal;
    public String headImage;
    public String cardName;
    public int resultInt;
    public String resultString;
}
