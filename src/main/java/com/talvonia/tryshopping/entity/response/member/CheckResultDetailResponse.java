package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class CheckResultDetailResponse extends BaseResponse {

    public String reportNo;
    public String reportDate;
    public String companyName;
    public String question;
    public List<Img> imgList;
    public List<Img> imgList2;
    public List<Img> imgList3;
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

    public List<Img> getImgList() {
        return imgList;
    }

    public List<Img> getImgList2() {
        return imgList2;
    }

    public List<Img> getImgList3() {
        return imgList3;
    }

    public String getProjectDetail() {
        return projectDetail;
    }

    public static class Img {
        public String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
