/*
 * A single tag, held as a code and its content text.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;

public class HuoYuanGoodsItemDetail_tagList implements Serializable {

    public String content;
    public String code;
}
