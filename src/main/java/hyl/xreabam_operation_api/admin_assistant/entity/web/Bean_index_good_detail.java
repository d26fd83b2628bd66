/*
 * Serializable pair of public fields holding an address and a title.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.web;

import java.io.Serializable;

public class Bean_index_good_detail implements Serializable {
    public String url ;//	地址	String
    public String title ;  //	标题	String
}
