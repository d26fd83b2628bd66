/*
 * Serializable city record parsed from a JSON array: ProID ties it to a province and CityID ties
 * districts to it. equals and hashCode both use all four fields, and a null name matches only
 * another null name.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address;

import java.io.Serializable;

public class Bean_Shi implements Serializable {
    /**
     * Districts whose Bean_Qu.CityID equals this value are grouped under this city's name.
     */
    public int CityID;
    public int ProID;
    public int CitySort;
    public String name;
    public Bean_Shi() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_Shi bean_shi = (Bean_Shi) o;

        if (CityID != bean_shi.CityID) return false;
        if (ProID != bean_shi.ProID) return false;
        if (CitySort != bean_shi.CitySort) return false;
        return name != null ? name.equals(bean_shi.name) : bean_shi.name == null;
    }

    @Override
    public int hashCode() {
        int result = CityID;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + ProID;
        result = 31 * result + CitySort;
        return result;
    }
}
