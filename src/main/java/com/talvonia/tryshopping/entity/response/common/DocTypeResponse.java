/*
 * Holds one page of document types as CommonTypeBean rows, with paging and isLastPage inherited
 * from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.common;

import com.talvonia.tryshopping.entity.model.CommonTypeBean;

import java.util.List;

/**
 * 单据类型
 */

public class DocTypeResponse extends PageResponse {

   public List<CommonTypeBean> DataLine;


    public List<CommonTypeBean> getDataLine() {
        return DataLine;
    }
}
