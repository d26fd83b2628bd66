/*
 * Serializable district record that Gson reads from a JSON array; CityID links it to its city.
 * equals needs Id, CityID, DisName and DisSort all to match, and it treats two null names or two
 * null sort values as equal. hashCode combines the same four fields, so equal records hash alike.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address;

import java.io.Serializable;

public class Bean_Qu implements Serializable {
    public int Id;
    public String DisName;
    /**
     * Declared as Object, so its runtime type is whatever the JSON parser produced, and equality
     * depends on that value's own equals.
     */
    public Object DisSort;
    public int CityID;
    public Bean_Qu() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_Qu bean_Qu = (Bean_Qu) o;

        if (Id != bean_Qu.Id) return false;
        if (CityID != bean_Qu.CityID) return false;
        if (DisName != null ? !DisName.equals(bean_Qu.DisName) : bean_Qu.DisName != null)
            return false;
        return DisSort != null ? DisSort.equals(bean_Qu.DisSort) : bean_Qu.DisSort == null;
    }

    @Override
    public int hashCode() {
        int result = Id;
        result = 31 * result + (DisName != null ? DisName.hashCode() : 0);
        result = 31 * result + CityID;
        result = 31 * result + (DisSort != null ? DisSort.hashCode() : 0);
        return result;
    }
}
