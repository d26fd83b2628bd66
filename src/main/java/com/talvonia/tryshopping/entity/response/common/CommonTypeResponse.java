/*
 * Carries a single list of CommonTypeBean in DataLine plus two reason fields.
 */
package com.talvonia.tryshopping.entity.response.common;

import com.talvonia.tryshopping.entity.model.CommonTypeBean;

import java.util.List;

/**
 * 可根据接收实体类进行修改，使用在接口返回的DataLine只有一个数组时
 */

public class CommonTypeResponse extends BaseResponse {

   public List<CommonTypeBean> DataLine;

    public String mustReason;//是否手输原因 （1 = true表示必须为真实原因；其它值或者不存在时，可以为随意合理的理由，系统不做判断）

    /**
     * Has no getter, so read the public field directly; it stays null when not set.
     */
    public String handWriteReason;
    public List<CommonTypeBean> getDataLine() {
        return DataLine;
    }
}
