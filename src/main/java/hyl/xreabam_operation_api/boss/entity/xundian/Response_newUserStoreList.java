/*
 * Serializable reply listing patrol stores, with each DataLine row holding a company id and a
 * company name.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_newUserStoreList extends BaseResponse_Talvonia implements Serializable {

	public List<Bean_newUserStoreList> DataLine;

}
