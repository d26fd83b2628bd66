/*
 * Extends PageResponse with a settable DataLine list of CheckResultListBean items and an explicit,
 * empty no-argument constructor.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.member.CheckResultListBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class CheckResultListResponse extends PageResponse {
    private List<CheckResultListBean> DataLine;

    public CheckResultListResponse() {
    }

    public List<CheckResultListBean> getDataLine() {
        return DataLine;
    }

    /**
     * Keeps the caller's list reference without copying it, and accepts null.
     */
    public void setDataLine(List<CheckResultListBean> DataLine) {
        this.DataLine = DataLine;
    }

}
