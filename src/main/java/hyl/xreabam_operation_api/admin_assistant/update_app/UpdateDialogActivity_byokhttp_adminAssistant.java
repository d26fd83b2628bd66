/*
 * Reuses the inherited okhttp update dialog as it is and adds no members.
 */
package hyl.xreabam_operation_api.admin_assistant.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_byokhttp_adminAssistant extends XUpdateDialogActivity_by_okhttp {

}
