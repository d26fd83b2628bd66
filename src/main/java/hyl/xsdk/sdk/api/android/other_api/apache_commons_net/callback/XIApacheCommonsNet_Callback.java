/*
 * Plain success callback for connect and directory tasks; failures arrive through notifyFailed.
 */
package hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback;

import hyl.xsdk.sdk.api.android.callback.XIBaseCallback;

public interface XIApacheCommonsNet_Callback extends XIBaseCallback {

    public void notifySucceed();

}
