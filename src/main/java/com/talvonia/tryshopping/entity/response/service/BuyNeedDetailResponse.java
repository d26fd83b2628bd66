/*
 * Holds one record's detail as read-only state: twelve private fields, each returned unchanged by
 * a matching getter. No setter or constructor here writes the fields, so they can only be filled
 * reflectively. Unset references read as null, and amt reads as 0.0.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.BuyNeedCountBean;
import com.talvonia.tryshopping.entity.model.BuyNeedQuoteInfoBean;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.MemberInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class BuyNeedDetailResponse extends BaseResponse {
    private String reqId;
    /**
     * amt is a double rather than a decimal type, so a sum such as 0.1 + 0.2 is held as
     * 0.30000000000000004.
     */
    private double amt;
    /**
     * time is kept as a plain String, and nothing here parses or checks its format.
     */
    private String time;
    private String detail;
    private BuyNeedCountBean memberReqSum;
    /**
     * getImageList returns this same list object, so a change one caller makes to it is seen by
     * every later caller.
     */
    private List<ImageFullBean> imageList;
    private MemberInfoBean memberInfo;
    private BuyNeedQuoteInfoBean quoteInfo;
    private String memberId;
    private String type;
    private String status;
    private String phone;

    public String getReqId() {
        return reqId;
    }

    public double getAmt() {
        return amt;
    }

    public String getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }

    public BuyNeedCountBean getMemberReqSum() {
        return memberReqSum;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public BuyNeedQuoteInfoBean getQuoteInfo() {
        return quoteInfo;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }
}
