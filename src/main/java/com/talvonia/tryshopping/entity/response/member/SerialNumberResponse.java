/*
 * Extends PageResponse with a read-only DataLine list of SerialNumberBean entries, assigned
 * nowhere in this class.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.SerialNumberBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 描述：流水列表
 */
public class SerialNumberResponse extends PageResponse {
    private List<SerialNumberBean> DataLine;

    public List<SerialNumberBean> getDataLine() {
        return DataLine;
    }
}
