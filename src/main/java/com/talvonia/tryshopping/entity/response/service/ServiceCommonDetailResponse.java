/*
 * Holds one record's detail as fourteen private fields, each returned unchanged by a getter, and
 * nothing in this class writes them.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ServiceCommonDetailResponse extends BaseResponse {
    private String fid;
    private String title;
    private String details;
    private String intro;
    private String linkman;
    private String phone;
    /**
     * distance is a String, so no numeric parsing or unit conversion happens in this class.
     */
    private String distance;
    private String address;
    /**
     * himgWidth and himgHeight are Strings here, while SourceCompanyResponse stores the same-named
     * fields as int, so any code converting between the two has to parse them.
     */
    private String himgWidth;
    private String headImage;
    private String himgHeight;
    /**
     * getTagList returns the stored list object itself, which is null when unset.
     */
    private List<Labels> tagList;
    private String imageUrl;
    private String detailsHtmlUrl;

    public String getFid() {
        return fid;
    }
    public String getTitle() {
        return title;
    }
    public String getDetails() {
        return details;
    }
    public String getIntro() {
        return intro;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getHimgWidth() {
        return himgWidth;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHimgHeight() {
        return himgHeight;
    }

    public List<Labels> getTagList() {
        return tagList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailsHtmlUrl() {
        return detailsHtmlUrl;
    }
}
