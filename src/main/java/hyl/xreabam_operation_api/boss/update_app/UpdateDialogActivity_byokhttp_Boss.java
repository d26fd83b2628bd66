/*
 * Subclass that adds nothing, reusing the okhttp update dialog unchanged.
 */
package hyl.xreabam_operation_api.boss.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_byokhttp_Boss extends XUpdateDialogActivity_by_okhttp {


}
