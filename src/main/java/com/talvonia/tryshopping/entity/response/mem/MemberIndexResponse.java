package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 会员管理
 *
 */
public class MemberIndexResponse extends PageResponse {
    /**
     * Private list with no setter. getDataLine returns null until it is filled from outside this
     * class.
     */
    private List<MemberItemBean> DataLine;

    public List<MemberItemBean> getDataLine() {
        return DataLine;
    }
}
