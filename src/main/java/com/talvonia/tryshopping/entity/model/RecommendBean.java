/*
 * Holds one recommendation entry: video and image URLs, info type, page and id, a title and a
 * creation date. It offers getters only and is not Serializable.
 */
package com.talvonia.tryshopping.entity.model;

import java.util.Date;

/**
 * 精彩推荐
 */
public class RecommendBean {

    private String videoUrl;
    private String infoType;
    /**
     * java.util.Date is mutable, and getCreateDate returns this stored object itself.
     */
    private Date createDate;
    private String infoTitle;
    private String infoPage;//推荐 类型
    private String infoId;//	图文id
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getInfoId() {
        return infoId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoPage() {
        return infoPage;
    }
}
