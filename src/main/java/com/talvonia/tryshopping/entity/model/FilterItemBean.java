package com.talvonia.tryshopping.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FilterItemBean implements Serializable, Parcelable {

    public String isCustom;
    public String itemValue;
    public String minValue;
    public String maxValue;
    public String itemName;

    public FilterItemBean() {
    }

    protected FilterItemBean(Parcel in) {
        isCustom = in.readString();
        itemName = in.readString();
        itemValue = in.readString();
        minValue = in.readString();
        maxValue = in.readString();
    }

    public String getIsCustom() {
        return isCustom;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isCustom);
        dest.writeString(itemName);
        dest.writeString(itemValue);
        dest.writeString(minValue);
        dest.writeString(maxValue);
    }

    public static final Creator<FilterItemBean> CREATOR = new Creator<FilterItemBean>() {
        @Override
        public FilterItemBean createFromParcel(Parcel in) {
            return new FilterItemBean(in);
        }

        @Override
        public FilterItemBean[] newArray(int size) {
            return new FilterItemBean[size];
        }
    };
}
