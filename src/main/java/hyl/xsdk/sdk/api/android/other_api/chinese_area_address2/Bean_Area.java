/*
 * One district record of the address data, linked to its parent city through cityid.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address2;

import java.io.Serializable;

public class Bean_Area implements Serializable {

    /**
     * areaid : 110101
     * area : 东城区
     * cityid : 110100
     */

    public String areaid;
    public String area;
    public String cityid;

}
