/*
 * Check detail reply: the record's header fields, as in Bean_xundianList_item but without
 * companyName, plus a Detail list of scored check items with their images.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_xundian_chcekDetail extends BaseResponse_Talvonia {
	public String compPatrolId;
	public String companyId;
	public String companyImg;
	public String createDate;
	public String explain;
	public int itemNum;
	public String orderNo;
	public String status;
	public String statusName;
	public String type;
	public String typeName;
	public List<Bean_xundian_checkDetail> Detail;
}
