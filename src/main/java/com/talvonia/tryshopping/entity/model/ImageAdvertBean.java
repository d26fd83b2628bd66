/*
 * Carries one image's short URL, full URL, width and height. The fields are public and also sit
 * behind getters and setters. The class implements both Serializable and Parcelable. Parcelling
 * runs through writeToParcel, which writes the four fields. It comes back through CREATOR, whose
 * createFromParcel calls the Parcel constructor to read them in the same order.
 */
package com.talvonia.tryshopping.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageAdvertBean implements Serializable,Parcelable{

    public String imageUrl;
    public String imageUrlFull;
    public int imageWidth;
    public int imageHeight;

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public ImageAdvertBean(String imageUrl,String imageUrlFull, int imageWidth, int imageHeight) {
        this.imageUrl = imageUrl;
        this.imageUrlFull = imageUrlFull;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
    public ImageAdvertBean(){}

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlFull(String imageUrlFull) {
        this.imageUrlFull = imageUrlFull;
    }


    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is imageUrlFull, imageUrl, width, height, and the Parcel constructor must read
        // in exactly this order. Both URLs are strings, so swapping them on one side would raise
        // no error but would exchange the two values.
        dest.writeString(imageUrlFull);
        dest.writeString(imageUrl);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
    }

    public static final Parcelable.Creator<ImageAdvertBean> CREATOR = new Parcelable.Creator<ImageAdvertBean>() {
        @Override
        public ImageAdvertBean[] newArray(int size) {
            return new ImageAdvertBean[size];
        }
        @Override
        public ImageAdvertBean createFromParcel(Parcel in) {
            return new ImageAdvertBean(in);
        }
    };
    public ImageAdvertBean(Parcel in){
        this.imageUrlFull = in.readString();
        this.imageUrl = in.readString();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
    }
}
