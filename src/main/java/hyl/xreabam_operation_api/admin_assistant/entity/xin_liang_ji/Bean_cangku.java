package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import java.io.Serializable;

/**
 * Warehouse entry; it is Serializable so it can be passed between screens as a whole.
 */
public class Bean_cangku implements Serializable {
    public String warehouseCode;
    public String warehouse;
    public String address;//	仓库地址	String
    public String province;//	省	String
    public String provinceCode;//	省	String
    public String city;//	市	String
    public String cityCode;//	市	String
    public String area;//	区	String
    public String areaCode;//	区	String
    /**
     * Int flag for pick-up support, 0 when absent.
     */
    public int isPick;//	是否支持自提	int

}
