/*
 * Update dialog activity for this app; all of its behaviour comes from
 * XUpdateDialogActivity_by_okhttp.
 */
package hyl.xreabam_operation_api.store_management.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_byokhttp_StoreManagement extends XUpdateDialogActivity_by_okhttp {

}
