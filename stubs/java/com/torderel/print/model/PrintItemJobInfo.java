// Stand-in for the printer service SDK's single print item (text plus character settings).
package com.torderel.print.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintItemJobInfo implements Parcelable {
    private String text;
    private CharacterParams characterParams;

    public PrintItemJobInfo(String text, CharacterParams characterParams) {
        this.text = text;
        this.characterParams = characterParams;
    }

    protected PrintItemJobInfo(Parcel in) {
        text = in.readString();
        characterParams = in.readParcelable(CharacterParams.class.getClassLoader());
    }

    public String getText() {
        return text;
    }

    public CharacterParams getCharacterParams() {
        return characterParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeParcelable(characterParams, flags);
    }

    public static final Parcelable.Creator<PrintItemJobInfo> CREATOR = new Parcelable.Creator<PrintItemJobInfo>() {
        @Override
        public PrintItemJobInfo createFromParcel(Parcel source) {
            return new PrintItemJobInfo(source);
        }

        @Override
        public PrintItemJobInfo[] newArray(int size) {
            return new PrintItemJobInfo[size];
        }
    };
}
