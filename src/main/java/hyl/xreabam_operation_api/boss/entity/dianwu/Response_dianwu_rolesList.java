package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * 门店添加联系人 获取用户角色 应答实体类.
 */
public class Response_dianwu_rolesList extends BaseResponse_Talvonia {

	//DataLine:[
	//	 {
	//	 imageUrl	String		图片Url
	//	 userType	Long		角色ID
	//	 userTypeName	String
	//	}
	//]

	public List<Bean_rolesList_item> DataLine;

}
