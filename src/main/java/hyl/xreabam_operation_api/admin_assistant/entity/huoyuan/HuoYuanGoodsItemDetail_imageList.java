/*
 * One image of a goods detail, with an id, int width and height, and two URL fields, imageUrl and
 * imageUrlFull, neither derived from the other here.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;

public class HuoYuanGoodsItemDetail_imageList implements Serializable {
    /**
     * imageHeight : 540
     * imageWidth : 540
     * imageId : 1098984580213622789
     */

    public String imageUrl;
    public int imageHeight;
    public int imageWidth;
    public String imageId;
    public String imageUrlFull;
}
