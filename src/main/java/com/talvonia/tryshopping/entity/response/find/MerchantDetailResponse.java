/*
 * Carries one circle post: its MerchantBean, the isPraise flag, and the praise and comment lists,
 * each private with only a getter, so all read null until filled from outside. isPraise is a
 * string, so callers compare it with "0" or "1" rather than treating it as a number or boolean.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.CommentBean;
import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.entity.model.PraiseBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 商圈详情 
 *
 */
public class MerchantDetailResponse extends BaseResponse {

    private MerchantBean mcircle;// 圈子信息
    private String isPraise;// 是否点赞:0.否；1.是
    private List<PraiseBean> praise; // 点赞列表
    private List<CommentBean> commenct;// 评论列表

    public MerchantBean getMcircle() {
        return mcircle;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public List<PraiseBean> getPraise() {
        return praise;
    }


    public List<CommentBean> getCommenct() {
        return commenct;
    }
}
