package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

/**
 * Plan choice for a cart row. Every field, including the flags, is a string.
 */
public class Bean_response_GWC_plans implements Serializable {

    /**
     * planId : dJtQN589
     * planType : 1
     * planTitle : 测试套餐1
     * isAvailable : 1
     * isCurrent : 0
     * sptype : 0
     * sptypeName : 经销
     */

    public String planId;
    public String planType;
    public String planTitle;
    public String isAvailable;
    public String isCurrent;
    public String sptype;
    public String sptypeName;
}
