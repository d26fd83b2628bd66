package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Share link data; the title and content go with the link when it is shared.
 */
public class Response_getOrderShareUrl extends BaseResponse_Talvonia {

    /**
     * url : url地址
     * title : title
     * content : content
     * wxAppId : wxAppId
     */

    public String url;//	地址	String
    public String title;//	标题	String
    public String content;//	内容	String
    /**
     * Kept next to the link so the share can be sent from the app with this id.
     */
    public String wxAppId;
}
