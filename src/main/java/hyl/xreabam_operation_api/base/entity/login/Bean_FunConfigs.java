/*
 * One function switch from the login data's funConfigs list: a named function code with an int
 * display flag, which is 1 in the sample.
 */
package hyl.xreabam_operation_api.base.entity.login;

import java.io.Serializable;

public class Bean_FunConfigs implements Serializable {
    /*"funConfigs":[{"funName":"正品清单显示","display":1,"funCode":"01"},{"funName":"扫一扫功能显示","display":1,"funCode":"02"},{"funName":"纯销展示的角色权限","display":1,"funCode":"03"},{"funName":"评论控制","display":1,"funCode":"04"},{"funName":"获取10级销售团队","display":1,"funCode":"05"}*/

    public String funName;
    public int display;
    public String funCode;
}
