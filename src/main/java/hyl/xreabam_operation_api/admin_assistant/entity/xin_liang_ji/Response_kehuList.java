/*
 * Lists Bean_DataLine_kehulist rows plus a separate int company count.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_kehuList extends BaseResponse_Talvonia {
    public List<Bean_DataLine_kehulist> DataLine;
    public int companyQty ;//	公司数量	int
}
