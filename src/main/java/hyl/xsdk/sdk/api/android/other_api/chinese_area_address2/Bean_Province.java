/*
 * Top level of the address tree: a province, its id, and the list of its cities.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address2;

import java.io.Serializable;
import java.util.List;

public class Bean_Province implements Serializable {

    /**
     * province : 北京市
     * provinceid : 110000
     */

    public String province;
    public String provinceid;

    public List<Bean_City> cities;

}
