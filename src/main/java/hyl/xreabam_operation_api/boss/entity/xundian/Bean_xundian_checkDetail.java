/*
 * One scored check item in a check detail reply, with its remark and attached images.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import java.util.List;

public class Bean_xundian_checkDetail {
	public List<Bean_xundian_checkDetail_ImageList> imageList;
	public String compCheckId;
	public String remark;
	public int score;
	public String typeId;
	public String typeName;
}
