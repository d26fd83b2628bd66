/*
 * Callback for Apache Commons Net operations: success notification plus inherited failure
 * reporting.
 */
package hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback;

import hyl.xsdk.sdk.api.android.callback.XBaseCallback;

public interface XApacheCommonsNet_Callback extends XBaseCallback {

    void notifySucceed();
}
