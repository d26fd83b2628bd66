/*
 * Holds four private values: the submitted request data, a MakeMember send object, member
 * information and a list of staff. Each has a getter and a setter, so the parser or app code can
 * fill any of them. Any value that is never set stays null.
 */
package com.talvonia.tryshopping.entity.response.order;

import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.order.PendOrderSubmitBean;
import com.talvonia.tryshopping.entity.model.place.StaffsBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class PendOrderSubmitResponse extends BaseResponse {

    /**
     * requestData has a setter, so a caller can attach the submitted bean to the response after
     * the response arrives.
     */
    private PendOrderSubmitBean requestData;

    private MakeMember send;
    private MemberItemBean member;// 会员信息
    private List<StaffsBean> staffs;// 店员信息

    public MakeMember getSend() {
        return send;
    }

    public void setRequestData(PendOrderSubmitBean requestData) {
        this.requestData = requestData;
    }

    public PendOrderSubmitBean getRequestData() {
        return requestData;
    }

    public void setSend(MakeMember send) {
        this.send = send;
    }

    public MemberItemBean getMember() {
        return member;
    }

    public void setMember(MemberItemBean member) {
        this.member = member;
    }

    public List<StaffsBean> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<StaffsBean> staffs) {
        this.staffs = staffs;
    }
}
