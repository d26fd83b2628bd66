package com.talvonia.tryshopping.entity.model.stack;

import com.talvonia.tryshopping.entity.model.ImageFullBean;

import java.io.Serializable;
import java.util.List;

public class StackBean implements Serializable {

    public List<ImageFullBean> imageList;
    public String title;
    public String detail;
    public String cbId;

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getCbId() {
        return cbId;
    }
}
