/*
 * Task-center reply that returns its entries as a list of Bean_TaskCenter_response_item instead of
 * fixed fields.
 */
package hyl.xreabam_operation_api.picker.entity.taskcenter;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_TaskCenter2 extends BaseResponse_Talvonia {

	public List<Bean_TaskCenter_response_item> taskList;


}
