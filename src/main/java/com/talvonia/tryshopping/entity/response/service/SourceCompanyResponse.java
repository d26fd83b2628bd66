/*
 * Holds one record's detail as thirteen private fields with a getter each, and nothing in this
 * class writes them.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class SourceCompanyResponse extends BaseResponse {
    private String fid;
    private String title;
    private String details;
    private String intro;
    private String linkman;
    private String phone;
    private String address;
    /**
     * pubTime is a plain String with no date parsing.
     */
    private String pubTime;
    /**
     * getTagList hands back the stored list object itself, not a copy.
     */
    private List<Labels> tagList;
    private String imageUrl;
    private String headImage;
    /**
     * himgWidth and himgHeight are int here, so an unset value reads 0 rather than null, unlike
     * the String versions in ServiceCommonDetailResponse.
     */
    private int himgWidth;
    private int himgHeight;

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

    public String getAddress() {
        return address;
    }

    public String getPubTime() {
        return pubTime;
    }

    public List<Labels> getTagList() {
        return tagList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getHimgWidth() {
        return himgWidth;
    }

    public int getHimgHeight() {
        return himgHeight;
    }
}
