package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 会员设定
 */
public class MemberSalesResponse extends PageResponse{


    /**
     * Private list with no setter. getDataLine returns null until it is filled from outside this
     * class.
     */
    public List<ActivityItemBean> getDataLine() {
        return DataLine;
    }

    private List<ActivityItemBean> DataLine;
}
