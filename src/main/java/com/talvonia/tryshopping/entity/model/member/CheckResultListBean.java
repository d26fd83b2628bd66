package com.talvonia.tryshopping.entity.model.member;

import java.io.Serializable;

public class CheckResultListBean implements Serializable {

    public String reportId;
    public String reportNo;
    public String reportDate;
    public String companyName;

    public String getReportId() {
        return reportId;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getCompanyName() {
        return companyName;
    }
}
