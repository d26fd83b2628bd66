package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class TrainBean implements Serializable {

    public String fid;
    public String title;
    public String commentCount;
    public String imageUrlFull;
    public String author;
    public String pubTime;

    public String getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getAuthor() {
        return author;
    }

    public String getPubTime() {
        return pubTime;
    }
}
