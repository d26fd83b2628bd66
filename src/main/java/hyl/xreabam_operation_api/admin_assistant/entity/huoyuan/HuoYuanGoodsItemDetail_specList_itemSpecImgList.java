/*
 * One spec image, with a URL pair and int dimensions, and no logic.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;

public class HuoYuanGoodsItemDetail_specList_itemSpecImgList implements Serializable {

    public String imageUrl;
    public int imageHeight;
    public int imageWidth;
    public String imageUrlFull;
}
