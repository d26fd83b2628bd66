/*
 * Name and code pair listed in ScanBaoGongBarCodeInfo.oClass.
 */
package hyl.xreabam_operation_api.daily_work.entity.baogong_scan;

public class ScanBaoGongBarCodeInfo_BanZhu {

    public String BZName;

    public String BZCode;
}
