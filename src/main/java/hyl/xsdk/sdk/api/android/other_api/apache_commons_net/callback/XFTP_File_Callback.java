/*
 * Callback that receives one FTPFile from getFtpFile, which may be null when the lookup fails.
 */
package hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback;

import hyl.xsdk.sdk.api.android.callback.XIBaseCallback;

import org.apache.commons.net.ftp.FTPFile;

public interface XFTP_File_Callback extends XIBaseCallback {

    void notifySucceed(FTPFile file);

}
