package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * The list of check items for one company. It is not paged.
 */
public class Response_checkList extends BaseResponse_Talvonia implements Serializable {
	//DataLine:[
	//{
	//itemId	String		检查项ID
	//manageCode	String		检查项Code
	//manageName	String		检查项名称
	//}
	//]
	public List<Bean_checkTypeList_item> DataLine;


}
