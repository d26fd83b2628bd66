/*
 * Upload progress callback: notifyUpload fires before each file with a one-based index, and
 * notifySucceed fires after the last file.
 */
package hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback;

import hyl.xsdk.sdk.api.android.callback.XIBaseCallback;

public interface XFTP_upload_Callback extends XIBaseCallback {

    public void notifyUpload(int total_files, int current_file_index);

    public void notifySucceed();

}
