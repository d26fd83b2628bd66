/*
 * One repaired product in a repair detail reply, with its reason, count and attached images.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import java.util.List;

public class Bean_xundian_baoxiuDetail {
	public List<Bean_xundian_baoxiuDetail_ImageList> imageList;
	public String compRepairId;
	public String productID;
	public String productName;
	public int productNum;
	public String reason;
}
