/*
 * Carries one page of testBean rows, which both tasks in MyTestFragment read through getDataLine.
 */
package com.talvonia.tryshopping.ui.test;

import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class testResponse extends PageResponse {
    private List<testBean> DataLine;

    public List<testBean> getDataLine() {
        return DataLine;
    }
}
