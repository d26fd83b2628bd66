/*
 * Immutable city record made of a code, the code of the area it belongs to, and a name, made
 * Parcelable so lists of it can be put in a Bundle.
 */
package com.talvonia.tryshopping.ui.pub;

import android.os.Parcel;
import android.os.Parcelable;

public class Cities implements Parcelable {

    public static final Creator<Cities> CREATOR = new Creator<Cities>() {
        public Cities[] newArray(int size) {
            return new Cities[size];
        }

        public Cities createFromParcel(Parcel in) {
            return new Cities(in);
        }
    };

    private int code;
    private int belongCode;
    private String name;

    public Cities(int code, int belongCode, String name) {
        this.code = code;
        this.belongCode = belongCode;
        this.name = name;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: code, belongCode, then name;
     * changing one order without the other mixes up the values.
     */
    private Cities(Parcel in) {
        code = in.readInt();
        belongCode = in.readInt();
        name = in.readString();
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

    public int getCode() {
        return code;
    }

    public int getBelongCode() {
        return belongCode;
    }

    public String getName() {
        return name;
    }
}
