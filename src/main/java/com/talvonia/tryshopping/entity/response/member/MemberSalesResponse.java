/*
 * Extends PageResponse with a read-only DataLine list of ActivityItemBean items, which this class
 * never assigns.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MemberSalesResponse extends PageResponse {

    private List<ActivityItemBean> DataLine;

    public List<ActivityItemBean> getDataLine() {
        return DataLine;
    }
}
