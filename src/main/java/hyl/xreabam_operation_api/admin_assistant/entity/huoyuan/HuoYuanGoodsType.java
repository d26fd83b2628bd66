/*
 * One parent category with its child types in TypeList. In the sample, each child's ParentID
 * repeats this ParentId.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;
import java.util.List;

public class HuoYuanGoodsType implements Serializable {

    /**
     * ParentId : 1108649372282695718
     * ParentCode : hy002
     * ParentName : 2级分类12
     * TypeList : [{"TypeCode":"001003","TypeID":"1108651705287564289","TypeName":"123","ParentID":"1108649372282695718"}]
     */

    public String ParentId;
    public String ParentCode;
    public String ParentName;
    public List<HuoYuanGoodsType2> TypeList;
}
