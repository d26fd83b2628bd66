/*
 * Province names, the city names under each province name, and the district names under each city
 * name.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address;

import java.util.List;
import java.util.Map;

public class Bean_SSQ {
    public List<String> sheng;
    public Map<String,List<String>> shi;
    public Map<String,List<String>> qu;
    public Bean_SSQ() {
    }
}
