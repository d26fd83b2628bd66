/*
 * Dialog activity that reuses XUpdateDialogActivity_by_okhttp unchanged; the update service starts
 * it.
 */
package hyl.xreabam_operation_api.daily_work.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_byokhttp_DailyWork extends XUpdateDialogActivity_by_okhttp {
}
