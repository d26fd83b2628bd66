/*
 * Paged reply for the store staff list, holding each row as a Bean_SalerList_Item in DataLine.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 门店店员列表 应答实体类.
 */
public class Response_dianwu_salerList extends BaseResponse_Page_Talvonia {

	public List<Bean_SalerList_Item> DataLine;

}
