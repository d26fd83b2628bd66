/*
 * One function entry from the login data's funs list, holding code, name, status letter, an int
 * display flag and an int line id.
 */
package hyl.xreabam_operation_api.base.entity.login;

import java.io.Serializable;

public class Bean_Funs implements Serializable {
    /*"funs":[{"funName":"返回产品","funCode":"0f","isDisplay":"1","lineId":6,"status":"A"},{"funName":"查看全部订单","funCode":"45312","isDisplay":"1","lineId":5,"status":"A"},{"funName":"更新评论信息","funCode":"201505120908","isDisplay":"1","lineId":7,"status":"A"}],*/
    public String funName;
    public String funCode;
    public int isDisplay;
    public int lineId;
    public String status;
}
