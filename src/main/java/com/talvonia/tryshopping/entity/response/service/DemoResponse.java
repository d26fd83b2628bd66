/*
 * Extends PageResponse with a DemoItemBean list from getDataLine, null unless set reflectively.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class DemoResponse extends PageResponse {
    private List<DemoItemBean> DataLine;

    public List<DemoItemBean> getDataLine() {
        return DataLine;
    }
}
