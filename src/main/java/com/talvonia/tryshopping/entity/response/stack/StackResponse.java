/*
 * Holds one page of stack rows in DataLine and extends PageResponse.
 */
package com.talvonia.tryshopping.entity.response.stack;

import com.talvonia.tryshopping.entity.model.stack.StackBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 堆头列表
 */
public class StackResponse extends PageResponse {

    /**
     * Has no setter, so only reflection or this class can fill it; until then it is null.
     */
    private List<StackBean> DataLine;

    public List<StackBean> getDataLine() {
        return DataLine;
    }
}
