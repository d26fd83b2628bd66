/*
 * Paged reply for the patrol list, holding each row as a Bean_xundianList_item in DataLine.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_xundianList extends BaseResponse_Page_Talvonia {

	public List<Bean_xundianList_item> DataLine;

}
