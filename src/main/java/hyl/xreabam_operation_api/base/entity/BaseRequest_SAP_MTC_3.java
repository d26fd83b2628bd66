/*
 * Empty base with no fields; unlike the other request bases, it does not extend XRequest.
 */
package hyl.xreabam_operation_api.base.entity;

public class BaseRequest_SAP_MTC_3 {
}
