/*
 * Holds one page of ConsultCommentBean rows in a private DataLine list, read-only through its
 * getter. All other data is inherited from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ConsultCommentListResponse extends PageResponse{

    public List<ConsultCommentBean> getDataLine() {
        return DataLine;
    }

    private List<ConsultCommentBean> DataLine;

}
