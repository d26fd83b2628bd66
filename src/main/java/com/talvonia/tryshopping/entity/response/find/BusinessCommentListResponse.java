/*
 * One page of store comments that reuses ConsultCommentBean as its element type; the private
 * DataLine has no setter, so it reads null until filled externally.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

// 获取店铺评论列表接口
public class BusinessCommentListResponse extends PageResponse {


    private List<ConsultCommentBean> DataLine;

    public List<ConsultCommentBean> getDataLine() {
        return DataLine;
    }
}
