/*
 * Serializable province record parsed from a JSON array. equals compares all four fields, using
 * null-safe checks for the two strings. hashCode mixes the same fields with the usual 31
 * multiplier, so equal records always share a hash code.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address;

import java.io.Serializable;

public class Bean_Sheng implements Serializable {
    /**
     * Cities whose Bean_Shi.ProID equals this value are grouped under this province's name.
     */
    public int ProID;
    public String name;
    public int ProSort;
    public String ProRemark;
    public Bean_Sheng() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_Sheng bean_sheng = (Bean_Sheng) o;

        if (ProID != bean_sheng.ProID) return false;
        if (ProSort != bean_sheng.ProSort) return false;
        if (name != null ? !name.equals(bean_sheng.name) : bean_sheng.name != null) return false;
        return ProRemark != null ? ProRemark.equals(bean_sheng.ProRemark) : bean_sheng.ProRemark == null;
    }

    @Override
    public int hashCode() {
        int result = ProID;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + ProSort;
        result = 31 * result + (ProRemark != null ? ProRemark.hashCode() : 0);
        return result;
    }
}
