/*
 * Extends ImageBean with an image URI and a full URL, and makes the type Parcelable as well as
 * Serializable. Parcelling goes through writeToParcel and CREATOR, whose createFromParcel calls
 * the private Parcel constructor. Only the two fields declared here are written and read on that
 * path.
 */
package com.talvonia.tryshopping.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 含全路径的图片
 */
public class ImageFullBean extends ImageBean implements Serializable, Parcelable {

    private String imageUri;
    private String imageUrlFull;

    /**
     * Passes URL and size up to the ImageBean constructor, then sets the two fields kept here.
     */
    public ImageFullBean(String imageUrl, int imageWidth, int imageHeight, String imageUri, String imageUrlFull) {
        super(imageUrl, imageWidth, imageHeight);
        this.imageUri = imageUri;
        this.imageUrlFull = imageUrlFull;
    }
    /**
     * The ImageBean part is left to its no-argument constructor, which Java calls implicitly.
     */
    public ImageFullBean(String imageUri, String imageUrlFull) {
        this.imageUri = imageUri;
        this.imageUrlFull = imageUrlFull;
    }
    public ImageFullBean(){}

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public void setImageUrlFull(String imageUrlFull) {
        this.imageUrlFull = imageUrlFull;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // imageUri is written before imageUrlFull, and the Parcel constructor reads them in that
        // order. Both are strings, so a mismatch would swap them silently.
        dest.writeString(imageUri);
        dest.writeString(imageUrlFull);
    }

    public static final Parcelable.Creator<ImageFullBean> CREATOR = new Parcelable.Creator<ImageFullBean>() {
        @Override
        public ImageFullBean[] newArray(int size) {
            return new ImageFullBean[size];
        }
        @Override
        public ImageFullBean createFromParcel(Parcel in) {
            return new ImageFullBean(in);
        }
    };
    private ImageFullBean(Parcel in){
        this.imageUri = in.readString();
        this.imageUrlFull = in.readString();
    }
}
