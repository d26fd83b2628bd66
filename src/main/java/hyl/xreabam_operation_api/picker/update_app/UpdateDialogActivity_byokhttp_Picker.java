/*
 * Declares a subclass with no members, so it behaves exactly as its parent does.
 */
package hyl.xreabam_operation_api.picker.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_byokhttp_Picker extends XUpdateDialogActivity_by_okhttp {
}
