/*
 * Carries one region record, holding its own code, the code of the region it belongs to and a
 * display name, as a Parcelable with no setters so it can pass between Android components.
 * belongCode points at the parent record's code, which links the records into a tree.
 */
package com.talvonia.tryshopping.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国内城市信息封装类，不同的城市信息具有不同的上级城市，成员变量包括城市编码、所属上级编码、城市名称
 */
public class Cities implements Parcelable {
    //城市编码
    private int code;
    //所属上级编码
    //例如：北京->中国，石家庄->河北省，裕华区->石家庄市，东城区->北京市
    private int belongCode;
    //城市名称
    private String name;

    public Cities(int code, int belongCode, String name) {
        this.code = code;
        this.belongCode = belongCode;
        this.name = name;
    }
    /**
     * Reads code, belongCode and name in the same order that writeToParcel writes them, so
     * reordering either side shifts every value into the wrong field.
     */
    private Cities(Parcel in) {
        code = in.readInt();
        belongCode = in.readInt();
        name = in.readString();
    }
    public int getCode() {
        return code;
    }

    public int getBelongCode() {
        return belongCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(belongCode);
        dest.writeString(name);
    }
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, and newArray sizes typed
     * arrays for it.
     */
    public static final Creator<Cities> CREATOR = new Creator<Cities>() {
        @Override
        public Cities[] newArray(int size) {
            return new Cities[size];
        }

        @Override
        public Cities createFromParcel(Parcel in) {
            return new Cities(in);
        }
    };
}
