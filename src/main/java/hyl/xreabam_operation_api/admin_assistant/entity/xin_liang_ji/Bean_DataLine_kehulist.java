/*
 * One list row describing a company: its name, logo, group, user type and status, each code paired
 * with a display name.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

public class Bean_DataLine_kehulist {
    public String  companyName ;
    public String  brandLogo ;
    public String scId;
    public int isDefault ;
    public int  isActive ;
    public String userType ;
    public String userTypeName;
    public String  status ;
    public String   statusName ;
    public String groupName ;
}
