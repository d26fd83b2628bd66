package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class ServiceCommonBean implements Serializable {

    public String fid;
    public String imageUrl;
    public String title;
    public String intro;
    public List<Labels> tagList;
    public String distance;
    public String ctype;

    public String getFid() {
        return fid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public List<Labels> getTagList() {
        return tagList;
    }

    public String getDistance() {
        return distance;
    }

    public String getCtype() {
        return ctype;
    }
}
