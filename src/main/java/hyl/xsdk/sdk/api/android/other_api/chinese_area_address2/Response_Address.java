/*
 * Root of the parsed address JSON: the list of all provinces.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address2;

import java.io.Serializable;
import java.util.List;

public class Response_Address implements Serializable {

    public List<Bean_Province> provinces;

}
