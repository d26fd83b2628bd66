/*
 * Paged response listing per-item rows whose enough flag and needed quantity are both strings.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_checkKuCun extends BaseResponse_Page_Talvonia {

    public List<Bean_checkKuCun_DataLine> DataLine ;//	确认库存结果信息	Array
}
