/*
 * Repair detail image; its width and height arrive as strings.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

public class Bean_xundian_baoxiuDetail_ImageList {
	public String imageHeight;
	public String imageId;
	public String imageUrl;
	public String imageWidth;
}
