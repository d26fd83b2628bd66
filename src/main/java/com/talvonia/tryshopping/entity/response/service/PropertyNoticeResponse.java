/*
 * Extends PageResponse with a PropertyNoticeBean list and an int count. getDataLine and
 * getnReadCount read them back as stored, giving null and 0 when unset.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.PropertyNoticeBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class PropertyNoticeResponse extends PageResponse {
    private int nReadCount;
    private List<PropertyNoticeBean> DataLine;

    public List<PropertyNoticeBean> getDataLine() {
        return DataLine;
    }

    public int getnReadCount() {
        return nReadCount;
    }
}
