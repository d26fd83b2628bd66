/*
 * One child function entry nested under a menu in the login data, shaped like the sample JSON
 * below.
 */
package hyl.xreabam_operation_api.base.entity.login;

import java.io.Serializable;

public class Bean_Childrens implements Serializable {
    /*"childrens":[{"funName":"应用备案","funCode":"051913","status":"A","funId":"2605F248C0A346DAAB958865CF1D1B60","isDisplay":0,"lineId":0}]*/

    public String funName;
    public String funCode;
    public String status;
    public String funId;
    public int isDisplay;
    public int lineId;

}
