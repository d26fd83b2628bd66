/*
 * Top-level menu entry from the login data, with its own code, name, status, id and int display
 * and line fields, and its child function entries in childrens.
 */
package hyl.xreabam_operation_api.base.entity.login;

import java.io.Serializable;
import java.util.List;

public class Bean_Menus implements Serializable {
    /*"menus":[{"funName":"一级菜单","funCode":"01","status":"A","funId":"32D533B8E89749A9A5781D74FF31C7EC","isDisplay":0,"lineId":0,"childrens":[{"funName":"应用备案","funCode":"051913","status":"A","funId":"2605F248C0A346DAAB958865CF1D1B60","isDisplay":0,"lineId":0}]},*/
    public List<Bean_Childrens> childrens;
    public String funName;
    public String funCode;
    public String status;
    public String funId;
    public int isDisplay;
    public int lineId;
}
