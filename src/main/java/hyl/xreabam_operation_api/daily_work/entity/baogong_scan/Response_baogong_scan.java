/*
 * Response holding a JZDate string and a list of ScanBaoGongBarCodeInfo entries in oCrafts.
 */
package hyl.xreabam_operation_api.daily_work.entity.baogong_scan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_baogong_scan extends BaseResponse_Talvonia {

    public String JZDate;

    public List<ScanBaoGongBarCodeInfo> oCrafts;
}
