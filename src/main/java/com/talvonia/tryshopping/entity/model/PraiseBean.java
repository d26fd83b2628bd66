package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class PraiseBean implements Serializable {

    public String headImage;

    public String getHeadImage() {
        return headImage;
    }
}
