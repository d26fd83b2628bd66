/*
 * One city record, tied to its province by provinceid, with its own districts held in areas.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address2;

import java.io.Serializable;
import java.util.List;

public class Bean_City implements Serializable {

    /**
     * provinceid : 110000
     * city : 北京市
     * cityid : 110100
     */

    public String provinceid;
    public String city;
    public String cityid;

    public List<Bean_Area> areas;

}
