/*
 * One child category with a name, code, id and the id of its parent.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;

public class HuoYuanGoodsType2 implements Serializable {

    /**
     * TypeName : 123
     * TypeCode : 001003
     * TypeID : 1108651705287564289
     * ParentID : 1108649372282695718
     */

    public String TypeName;
    public String TypeCode;
    public String TypeID;
    public String ParentID;
}
