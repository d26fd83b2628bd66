/*
 * One oCrafts entry: Order, CJ and GX name/code pairs, LastSum and ThisSum counts, and BZ entries
 * in oClass.
 */
package hyl.xreabam_operation_api.daily_work.entity.baogong_scan;

import java.util.List;

public class ScanBaoGongBarCodeInfo {

    public String Order;

    public String CJName;
    public String CJCode;
    public int LastSum;
    public int ThisSum;

    public String GXName;

    public String GXCode;
    public List<ScanBaoGongBarCodeInfo_BanZhu> oClass;

}
