/*
 * Response carrying one contact phone string beside the inherited ResultInt and ResultString that
 * the callback checks.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.contact_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_contact_info extends BaseResponse_Talvonia implements Serializable {

    /**
     * contactPhone : string
     */

    public String contactPhone;
}
