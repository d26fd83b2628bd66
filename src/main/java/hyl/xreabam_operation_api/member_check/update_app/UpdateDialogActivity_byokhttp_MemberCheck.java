/*
 * Dialog activity the member-check update service starts; its behaviour is all inherited.
 */
package hyl.xreabam_operation_api.member_check.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_byokhttp_MemberCheck extends XUpdateDialogActivity_by_okhttp {

}
