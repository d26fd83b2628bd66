/*
 * Carries a font width and height multiplier for printing and makes the pair Parcelable. The
 * multipliers are set through the two-argument constructor or the setters and read back with the
 * getters. Unmarshalling goes through CREATOR, which calls the Parcel constructor, which delegates
 * to readFromParcel.
 */
package com.torderel.print.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于告知底层合适的打印字体的宽度，高度
 *
 */
public class CharacterParams implements Parcelable {

    /**
     * 默认字体的宽度：1倍
     */
    public static final int DEFAULT_FONT_SIZE_WIDTH = 0x01;

    /**
     * 默认字体的高度：1倍
     */
    public static final int DEFAULT_FONT_SIZE_HEIGHT = 0x01;

    /**
     * 默认两倍字体的宽度，即双倍宽度，2倍
     */
    public static final int DOUBLE_DEFAULT_FONT_SIZE_WIDTH = 0x02;

    /**
     * 默认两倍字体的高度，即双倍高度，2倍
     */
    public static final int DOUBLE_DEFAULT_FONT_SIZE_HEIGHT = 0x02;

    /**
     * Width multiplier; stays 0 when the no-argument constructor is used, not
     * DEFAULT_FONT_SIZE_WIDTH.
     */
    private int fontSizeWidth;

    private int fontSizeHeight;

    /**
     * Source retention: only lint checks arguments against this set; at runtime any int is stored.
     */
    @IntDef({DEFAULT_FONT_SIZE_WIDTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CharacterParamsWidth {
    }

    @IntDef({DEFAULT_FONT_SIZE_HEIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CharacterParamsHeight {
    }

    /**
     * Leaves both multipliers at 0.
     */
    public CharacterParams() {

    }

    public CharacterParams(@CharacterParamsWidth int fontSizeWidth,@CharacterParamsHeight int fontSizeHeight) {
        this.fontSizeWidth = fontSizeWidth;
        this.fontSizeHeight = fontSizeHeight;
    }

    public CharacterParams(Parcel in) {
        // Shares its reading logic with readFromParcel so both paths unmarshal the same way.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // 0 means the parceled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public void readFromParcel(Parcel dest) {

    }

    /**
     * Android finds this factory by the exact field name CREATOR when unmarshalling.
     */
    public static final Parcelable.Creator<CharacterParams> CREATOR = new Parcelable.Creator<CharacterParams>() {


        @Override
        public CharacterParams createFromParcel(Parcel source) {
            return new CharacterParams(source);
        }

        @Override
        public CharacterParams[] newArray(int size) {
            // The array's elements are all null.
            return new CharacterParams[size];
        }
    };

    /**
     * 获取字体的宽度
     */
    public int getFontSizeWidth() {
        return fontSizeWidth;
    }

    /**
     * 设置字体的宽度（倍数）
     */
    public void setFontSizeWidth(@CharacterParamsWidth int fontSizeWidth) {
        this.fontSizeWidth = fontSizeWidth;
    }

    /**
     * 获取字体的高度
     */
    public int getFontSizeHeight() {
        return fontSizeHeight;
    }

    /**
     * 设置字体的高度（倍数）
     */
    public void setFontSizeHeight(@CharacterParamsHeight int fontSizeHeight) {
        this.fontSizeHeight = fontSizeHeight;
    }
}
