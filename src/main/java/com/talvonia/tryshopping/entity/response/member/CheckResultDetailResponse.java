package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class CheckResultDetailResponse extends BaseResponse {

    public String reportNo;
    public String reportDate;
    public String companyName;
    public String question;
    public List<ImageFullBean> imgList;
    public List<ImageFullBean> imgList2;
    public List<ImageFullBean> imgList3;
    public String projectDetail;

    public String getReportNo() {
        return reportNo;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getQuestion() {
        return question;
    }

    public List<ImageFullBean> getImgList() {
        return imgList;
    }

    public List<ImageFullBean> getImgList2() {
        return imgList2;
    }

    public List<ImageFullBean> getImgList3() {
        return imgList3;
    }

    public String getProjectDetail() {
        return projectDetail;
    }
}
