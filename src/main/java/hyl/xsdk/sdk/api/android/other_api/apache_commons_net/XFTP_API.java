/*
 * Wraps an Apache Commons Net FTPClient, or an FTPSClient, in a process-wide singleton. Remote
 * operations run on one background thread and report their results through callbacks. Callers run
 * init first to build and configure the client, then connect or any other asynchronous method.
 * Each queued task calls connect_syn, which reuses a live connection after a NOOP probe or
 * reconnects and logs in with the stored credentials. All queued tasks share one single-thread
 * executor, so they run in submission order and share the client's working directory, which the
 * directory helpers change. download blocks its caller until its task finishes, and release tears
 * everything down.
 */
package hyl.xsdk.sdk.api.android.other_api.apache_commons_net;

import android.content.Context;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback.XFTP_File_Callback;
import hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback.XFTP_FilesList_Callback;
import hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback.XFTP_getPath_Callback;
import hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback.XFTP_upload_Callback;
import hyl.xsdk.sdk.api.android.other_api.apache_commons_net.callback.XIApacheCommonsNet_Callback;
import hyl.xsdk.sdk.api.android.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;
import org.apache.commons.net.util.TrustManagerUtils;

/**
 * 基于 ApacheCommonsNet 的 FTP 工具，支持 FTPS。
 */
public class XFTP_API {

    private Android_API api;
    private static XFTP_API xftpApi;
    private XFTP_API(Context context) {
        // The application context is used so that the long-lived singleton does not hold on to a
        // shorter-lived context passed by the caller.
        api = Android_API.getInstance(context.getApplicationContext());
    }
    /**
     * Only the first call creates the instance; later calls ignore their context argument and
     * return the same object until release clears it.
     */
    public static synchronized XFTP_API getInstance(Context context) {
        if (xftpApi == null) xftpApi = new XFTP_API(context);
        return xftpApi;
    }

    /**
     * Runs queued tasks one at a time in the order they were submitted, so no two tasks use the
     * client at once. After release shuts it down, any further execute or submit is rejected by
     * the executor.
     */
    ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Stays null until init runs. An operation queued before init fails inside connect_syn with a
     * NullPointerException, which is caught, so the callback gets the connection-failure message.
     */
    public FTPClient ftp;
    /**
     * Set by connect and read again by connect_syn on every reconnect, so a dropped session is
     * re-established with the same server and login.
     */
    public String userName, password, server;
    public int port;

    String ftps_ssl_protocol, ftps_trustmgr, encoding;
    /**
     * A value of -1 means the library default is kept, because init applies these timeouts only
     * when they are zero or greater.
     */
    long keepAliveTimeout = -1;
    int controlKeepAliveReplyTimeout = -1;


    /** @param ftps_ssl_protocol null为普通FTP; "true"/"false"为FTPS隐式/显式模式; 其他值为协议名(如TLS) */
    public void init(String ftps_ssl_protocol, String ftps_trustmgr, long keepAliveTimeout, int controlKeepAliveReplyTimeout, int connectTimeout_ms, String encoding) {

        this.ftps_ssl_protocol = ftps_ssl_protocol;
        this.ftps_trustmgr = ftps_trustmgr;
        this.keepAliveTimeout = keepAliveTimeout;
        this.controlKeepAliveReplyTimeout = controlKeepAliveReplyTimeout;
        this.encoding = encoding;

        try {

            // A null protocol selects plain FTP. "true" builds an implicit-mode FTPS client and
            // "false" an explicit-mode one. Any other string, such as "TLS", is passed to
            // FTPSClient as the protocol name.
            if (ftps_ssl_protocol == null) {

                ftp = new FTPClient();// FTP
            } else {

                FTPSClient ftps;
                if (ftps_ssl_protocol.equals("true"))ftps = new FTPSClient(true);//隐式模式
                else if (ftps_ssl_protocol.equals("false"))ftps = new FTPSClient(false);//显式模式
                else ftps = new FTPSClient(ftps_ssl_protocol);// 指定协议

                // trustmgr
                if ("all".equals(ftps_trustmgr))ftps.setTrustManager(null);

                else if ("valid".equals(ftps_trustmgr))ftps.setTrustManager(TrustManagerUtils.getValidateServerCertificateTrustManager());

                else if ("none".equals(ftps_trustmgr))ftps.setTrustManager(null);
                // The trust-manager setting changes only the FTPS client. "valid" installs the
                // library's validating trust manager, and a value not matched above leaves the
                // client's default in place.
                ftp = ftps;
            }

            // The listener is attached to the client, so it fires for every stream copy the client
            // performs and logs the running total in thousands of bytes.
            ftp.setCopyStreamListener(new XFtpProgressCallback() {
                @Override
                public void notify(long totalTransferred_KB) {
                    L.sdk("当前文件已上传 = " + totalTransferred_KB + "kb");
                }
            });

            // timeout
            if (keepAliveTimeout >= 0) ftp.setControlKeepAliveTimeout(keepAliveTimeout);

            // The control-channel keep-alive timeouts are applied only when set, so -1 from the
            // field defaults leaves the client untouched.
            if (controlKeepAliveReplyTimeout >= 0) ftp.setControlKeepAliveReplyTimeout(controlKeepAliveReplyTimeout);

            // charsetName
            if (encoding != null) ftp.setControlEncoding(encoding);

            // connect timeout
            ftp.setConnectTimeout(connectTimeout_ms);

            // get hidden files
            ftp.setListHiddenFiles(true);

            // debug
            ftp.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out), true));

        } catch (Exception e) {
            // Failures are only logged. Depending on where the exception happened, ftp may still
            // be null or only partly configured, and later operations will then report connection
            // failure.
            L.sdk(e);
        }
    }

    /** 释放 */
    public void release() {
        // disconnect runs first so that the cancel flag is raised and any running transfer is
        // broken. shutdown does not interrupt anything, so tasks still in the queue run
        // afterwards; with ftp now null, their connect_syn call fails and they report failure.
        disconnect();
        mSingleThreadExecutor.shutdown();
        ftp = null;
        // Locks on the same class monitor as the static synchronized getInstance. The singleton is
        // cleared only if it is still this object.
        synchronized (XFTP_API.class) {
            if (xftpApi == this) xftpApi = null;
        }
    }

    /** connect */
    public void connect(final String server, final int port, final String userName, final String password, final XIApacheCommonsNet_Callback callback) {
        // The settings are stored before the task is queued, so this task and every later
        // reconnect use these values.
        XFTP_API.this.server = server;
        XFTP_API.this.port = port;
        XFTP_API.this.userName = userName;
        XFTP_API.this.password = password;
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // The callback runs on the executor thread, not on the thread that called connect.
                boolean b = connect_syn();
                if (b)callback.notifySucceed();
                else callback.notifyFailed("-1", "连接ftp失败.");
            }
        });
    }

    /** disconnect */
    public void disconnect() {
        try {
            // Raising the flag stops an upload loop before its next file. A file already being
            // stored fails when the socket closes, and the upload reports "上传终止".
            isCancelUpload = true;
            if (ftp != null) ftp.disconnect();
        } catch (Exception e) {
            L.sdk(e);
        }

    }


    /** 多层级结构创建文件目录 */
    public void createDirectory(final String totalDirectoryPath, final XIApacheCommonsNet_Callback callback) {
        // On success, the working directory is left at the deepest directory of the path, which
        // later relative paths in other tasks will resolve against.
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {


                    boolean b = connect_syn();
                    if (b) {

                        boolean bb = mkdir_more_directory_syn(totalDirectoryPath);

                        if (bb)callback.notifySucceed();
                        else {
                            L.sdk("创建文件夹失败.");
                            callback.notifyFailed("-1", "创建文件夹失败.");
                        }

                    } else {
                        L.sdk("连接ftp失败.");
                        callback.notifyFailed("-1", "连接ftp失败.");
                    }


                } catch (Exception e) {
                    L.sdk(e);
                    callback.notifyFailed("-1", "Exception.");
                }
            }
        });
    }

    /** 切换目录 */
    public void changeWorkingDirectory(final String path, final XIApacheCommonsNet_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {


                    boolean b = connect_syn();
                    if (b) {

                        // A relative path resolves against whatever working directory earlier
                        // tasks left behind.
                        boolean bb = ftp.changeWorkingDirectory(path);
                        if (bb) {
                            L.sdk("change to path = " + ftp.printWorkingDirectory());

                            callback.notifySucceed();

                        } else {
                            L.sdk("切换目录失败.");
                            callback.notifyFailed("-1", "切换目录失败.");
                        }

                    } else {
                        L.sdk("连接ftp失败.");
                        callback.notifyFailed("-1", "连接ftp失败.");
                    }


                } catch (Exception e) {
                    L.sdk(e);
                    callback.notifyFailed("-1", "Exception.");
                }
            }
        });
    }

    /** 切换目录,如果目录中某一级目录不存在；先逐级创建目录；然后切换 */
    public void changeAndCreateWorkingDirectory(final String totalDirectoryPath, final XIApacheCommonsNet_Callback callback) {
        // Same steps as createDirectory, because mkdir_more_directory_syn both creates each level
        // and changes into it; only the failure message differs.
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {


                    boolean b = connect_syn();
                    if (b) {

                        boolean bb = mkdir_more_directory_syn(totalDirectoryPath);

                        if (bb)callback.notifySucceed();
                        else {
                            L.sdk("切换目录失败.");
                            callback.notifyFailed("-1", "切换目录失败.");
                        }

                    } else {
                        L.sdk("连接ftp失败.");
                        callback.notifyFailed("-1", "连接ftp失败.");
                    }


                } catch (Exception e) {
                    L.sdk(e);
                    callback.notifyFailed("-1", "Exception.");
                }
            }
        });
    }


    /** 上传文件，文件存在，则删除原文件，上传穿件 */
    public volatile boolean isCancelUpload = false;
    public void uploadFile( final List<String> localFileNamePaths, final String remotePath, final XFTP_upload_Callback callback) {

        // The flag is reset when the upload is queued. A disconnect made after this point and
        // before the task reaches its loop still cancels the upload.
        isCancelUpload = false;
        // Validation runs on the caller's thread, so this failure callback comes back
        // synchronously. For example, remotePath "upload" is rejected because it lacks the leading
        // "/".
        if (localFileNamePaths == null || localFileNamePaths.size() == 0 || TextUtils.isEmpty(remotePath) || !remotePath.startsWith("/")) {
            callback.notifyFailed("-1", "not upload.");
            return;
        }

        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                InputStream input = null;
                try {

                    boolean b = connect_syn();
                    if (b) {

                        // 创建并切换目录
                        boolean bb = mkdir_more_directory_syn(remotePath);

                        if (bb) {

                            int size = localFileNamePaths.size();
                            for (int i = 0; i < size; i++) {

                                if (isCancelUpload) {
                                    L.sdk("取消上传.");
                                    callback.notifyFailed("-1", "取消上传.");
                                    return;
                                }

                                // Progress is reported before each file starts. For three files
                                // the callback sees (3,1), (3,2) and (3,3), and each report comes
                                // before the transfer it names.
                                callback.notifyUpload(size, i + 1);

                                String localFilePath = localFileNamePaths.get(i);
                                // Takes the text after the last "/": "/sdcard/a/b.jpg" gives
                                // "b.jpg". A path with no "/" gives lastIndexOf -1, so the whole
                                // string is used.
                                String localFileName = localFilePath.substring(localFilePath.lastIndexOf("/") + 1, localFilePath.length());// 上传至ftp的名字

                                L.sdk("localFilePath= " + localFilePath);


                                // 远程目录中的文件路径
                                String ftpPath = (!remotePath.endsWith("/")) ? remotePath + "/" : remotePath;

                                // 上传文件之前，判断远程路径中是否存在文件名相同的的文件
                                FTPFile file = getFtpFile_syn(ftpPath + localFileName);
                                // Existence is tested with MDTM through getFtpFile_syn. A null
                                // result covers both a missing file and a server that rejects
                                // MDTM, and in either case no delete is attempted.
                                if (file != null) {// 存在,删除旧的存在文件

                                    L.sdk("-----filetype=" + file.getType());
                                    L.sdk("--删除存在旧文件");
                                    delFile_syn(ftpPath + localFileName);

                                } else L.sdk("--不存在旧文件");


                                // 创建一个输入流，用于读取本地文件
                                input = new FileInputStream(localFilePath);
                                // The absolute remote path keeps the store independent of the
                                // current working directory.
                                boolean is = ftp.storeFile(ftpPath + localFileName, input);

                                // 上传失败则终止上传
                                if (!is) {
                                    // The stream is closed before returning, because the early
                                    // return skips the close at the end of the loop.
                                    input.close();
                                    L.sdk("上传失败.");
                                    callback.notifyFailed("-1", "上传失败.");
                                    return;
                                }

                                // 关闭文件流
                                input.close();
                            }
                            // Reached only after every file was stored, so success means the whole
                            // list was uploaded.
                            callback.notifySucceed();

                        } else {
                            L.sdk("创建路径失败.");
                            callback.notifyFailed("-1", "创建路径失败.");
                        }


                    } else {
                        L.sdk("连接ftp失败.");
                        callback.notifyFailed("-1", "连接ftp失败.");
                    }


                } catch (Exception e) {
                    L.sdk(e);
                    try {
                        // input is null if the failure came before the first stream was opened,
                        // and it may already be closed. Either way the secondary exception is
                        // swallowed so that the failure callback still runs.
                        input.close();
                    } catch (Exception e2) {
                    }

                    callback.notifyFailed("-1", "上传终止.");

                }

            }
        });


    }


    /** 遍历当前文件目录列表*/
    public void listDirectory(final String directoryPath, final XFTP_FilesList_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {


                try {

                    boolean b = connect_syn();
                    if (b) {
                        // The array from the library is passed on as it is. A relative
                        // directoryPath resolves against the current working directory.
                        callback.notifySucceed(ftp.listFiles(directoryPath));
                    } else {
                        L.sdk("连接ftp失败.");

                        callback.notifyFailed("-1", "连接ftp失败.");
                    }


                } catch (Exception e) {
                    L.sdk(e);
                    callback.notifyFailed("-1", "Exception.");
                }
            }
        });

    }

    /** 发送命令 */
    public boolean sendCommand_syn(String command, String params) {
        // Runs on the calling thread, neither through the executor nor through connect_syn, so the
        // client must already be connected and logged in.
        try {
            if (ftp.doCommand(command, params)) {
                return true;
            } else {
                System.out.println("Failed: " + ftp.getReplyString());
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return false;
    }

    /** 获取当前路径 */
    public void getCurrentPath(final XFTP_getPath_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {


                try {

                    boolean b = connect_syn();
                    // The reported path reflects directory changes made by earlier tasks, such as
                    // the directory helpers.
                    if (b)callback.notifySucceed(ftp.printWorkingDirectory());
                    else {
                        L.sdk("连接ftp失败.");

                        callback.notifyFailed("-1", "连接ftp失败.");
                    }

                } catch (Exception e) {
                    L.sdk(e);
                    callback.notifyFailed("-1", "Exception.");
                }
            }
        });
    }


    /** 获取重定目录下的文件 */
    public void getFtpFile(final String filePath, final XFTP_File_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    boolean b = connect_syn();
                    if (b) {
                        // A missing file or a failed MDTM yields null, and that null is passed to
                        // notifySucceed rather than treated as a failure.
                        FTPFile file = getFtpFile_syn(filePath);
                        callback.notifySucceed(file);
                    } else {
                        L.sdk("连接ftp失败.");
                        callback.notifyFailed("-1", "连接ftp失败.");
                    }

                } catch (Exception e) {
                    L.sdk(e);
                    callback.notifyFailed("-1", "Exception.");
                }
            }
        });

    }


    /** 下载文件,返回是否成功;失败时本地文件已删除 */
    public boolean download(final String remotePath, final String localPath) {
        try {
            // submit followed by get blocks the calling thread until all earlier queued tasks and
            // this download finish, so it must not be called from a thread that cannot wait. No
            // connect_syn is done here, so the client must already be logged in.
            return mSingleThreadExecutor.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    OutputStream output = null;
                    boolean is = false;
                    try {
                        // If opening the local file throws, output is still null. Its close then
                        // throws a NullPointerException that the inner catch swallows, and is
                        // stays false.
                        output = new FileOutputStream(localPath);
                        is = ftp.retrieveFile(remotePath, output);
                        output.close();
                    } catch (Exception e) {

                        try {
                            output.close();
                        } catch (Exception e2) {
                        }

                        L.sdk(e);
                    }
                    // 下载失败则删除本地文件
                    if (!is) {
                        L.sdk("下载失败.");
                        // Removes a partial or empty local file so that a false result never
                        // leaves a file behind at localPath.
                        new File(localPath).delete();
                    }
                    return is;
                }
            }).get();
        } catch (Exception e) {
            // Interruption, a failure inside the task, or rejection after release all end here and
            // give false.
            L.sdk(e);
        }
        return false;
    }


    /** 连接 */
    private boolean connect_syn() {

        try {
            if (ftp.isConnected()) {


                try {
                    // The NOOP probe detects a connection that went stale while idle. Only an
                    // exception triggers the reconnect; a negative reply still returns true.
                    ftp.noop();

                } catch (Exception e) {
                    L.sdk("---空闲超时断开连接.");

                    if (ftp != null) {
                        ftp.disconnect();
                        // After disconnect, isConnected is false, so the recursive call goes
                        // straight to the connect branch instead of probing again.
                        return connect_syn();
                    }
                }


                return true;


            } else {
                // A port of zero or less falls back to the library's default port for the chosen
                // client type.
                if (port > 0)ftp.connect(server, port);
                else ftp.connect(server);
                L.sdk("--FTP connected to " + server + " on " + (port > 0 ? port : ftp.getDefaultPort()));

                // 判断是否连接成功
                if (FTPReply.isPositiveCompletion(ftp.getReplyCode())) {

                    // 登录
                    int login_rep = 3;
                    // The counter is checked only after a failure, so the login is tried four
                    // times in all. Attempts fail with the counter at 3, 2 and 1 (dropping to 2, 1
                    // and 0), and the fourth failure sees 0 and gives up.
                    while (!ftp.login(userName, password)) {
                        L.sdk("---login_rep = " + login_rep);

                        if (login_rep == 0) {

                            L.sdk("login_rep=0");

                            ftp.logout();
                            ftp.disconnect();
                            return false;
                        }
                        login_rep--;
                    }


                    L.sdk("--Login succeed,Remote system is " + ftp.getSystemType());
                    // Binary type and passive mode are set after each fresh login, so every new
                    // connection transfers files byte for byte over passive data connections.
                    ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
                    ftp.enterLocalPassiveMode();// go into passive mode
                    return true;

                } else {
                    // A non-positive greeting reply means the server refused the session, so the
                    // socket is closed before returning false.
                    ftp.disconnect();
                    L.sdk("--FTP server connection failed.");
                    return false;
                }

            }

        } catch (Exception e) {
            // Closes a half-open connection so that the next call starts from the connect branch.
            try {
                if (ftp != null && ftp.isConnected()) ftp.disconnect();
            } catch (Exception e2) {
            }
            L.sdk("-- FTP Could not connect.");
            L.sdk(e);
            return false;
        }
    }


    /**
     * 切换至根目录
     */
    private void changeToRootDirectory_syn() {
        try {
            // The result is not checked; mkdir_more_directory_syn relies on this to make its
            // single-level relative name resolve under "/".
            ftp.changeWorkingDirectory("/");
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    /** 创建一级文件目录 */
    private boolean mkdir_one_directory_syn(String directoryPath) {
        try {

            // The directory is changed into first, and created only when that fails, so existing
            // directories are reused.
            boolean b = ftp.changeWorkingDirectory(directoryPath);

            if (!b) {
                b = ftp.makeDirectory(directoryPath);// 如果切换失败，那么创建目录，创建了之后再切换
                if (!b) {
                    return false;
                }

            }

            // Moves into the directory that was just created, so that the next level in the path
            // is built from here.
            ftp.changeWorkingDirectory(directoryPath);
            L.sdk("mkdir and change to path=" + ftp.printWorkingDirectory());
            return true;
        } catch (Exception e) {
            L.sdk(e);
            return false;
        }
    }


    /**
     * 创建多层级文件目录
     * 注意：1，total必须以 “/” 打头，正常相对路径不支持。
     * 2，服务器必须支持
     * */
    private boolean mkdir_more_directory_syn(String totalDirectoryPath) {

        // 检查开始字符 "/" ，否则 返回失败。
        boolean is_slant = totalDirectoryPath.startsWith("/");
        // Relative paths are refused so that every level can be built from the root.
        if (!is_slant) {
            L.sdk("父目录路径错误.");
            return false;
        } else {
            // 切换到根目录
            changeToRootDirectory_syn();
            // The path "/" needs no creation; the root change above already satisfies it.
            if (totalDirectoryPath.length() == 1) return true;

            String abc;
            // Strips the leading "/" and one trailing "/": "/a/b/" and "/a/b" both become "a/b".
            if (totalDirectoryPath.endsWith("/"))abc = totalDirectoryPath.substring(1, totalDirectoryPath.length() - 1);
            else abc = totalDirectoryPath.substring(1, totalDirectoryPath.length());


            boolean is_more_directory = abc.contains("/");//  是否是多个目录
            if (is_more_directory) {// 多个目录
                // "a/b" splits into ["a","b"], giving the absolute paths "/a" and then "/a/b".
                // Each level is therefore reached independently of the working directory, and the
                // loop stops at the first level that cannot be created.
                String[] nameArr = abc.split("/");
                String newDirectoryName = "";
                for (int i = 0; i < nameArr.length; i++) {
                    newDirectoryName = newDirectoryName + ("/" + nameArr[i]);


                    boolean bb = mkdir_one_directory_syn(newDirectoryName);

                    if (!bb) {
                        L.sdk("创建文件夹失败.");
                        return false;
                    }
                }

            } else {// 一个目录
                // The single name stays relative, such as "a", and resolves under the root that
                // changeToRootDirectory_syn just selected.
                String newDirectoryName = abc;

                boolean bb = mkdir_one_directory_syn(newDirectoryName);

                if (!bb) {
                    L.sdk("创建文件夹失败.");
                    return false;
                }
            }
        }


        return true;
    }

    /** 判断文件是否存在 . 如有则返回 */
    private FTPFile getFtpFile_syn(String filePath) {
        FTPFile file = null;
        try {
            // The library returns null when the server rejects MDTM, and an exception also leaves
            // null. Callers therefore cannot tell a missing file from an unsupported command.
            file = ftp.mdtmFile(filePath);
        } catch (Exception e) {
            L.sdk(e);
        }

        return file;
    }

    /**
     * 删除远程文件
     *
     * @param filePathName 要删除的远程文件名
     */
    private void delFile_syn(String filePathName) {
        try {
            // The delete result is not returned, so callers such as uploadFile go straight on to
            // store the new file whether or not the old one was removed.
            ftp.deleteFile(filePathName);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * 删除目录路径
     *
     * @param path 要删除的路径名称
     */
    private void delDirectory_syn(String path) {
        try {
            ftp.removeDirectory(path);
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    /** 监听ftp上传进度 */
    public static abstract class XFtpProgressCallback implements CopyStreamListener {

        @Override
        public void bytesTransferred(CopyStreamEvent event) {
            // Unpacks the event so that both listener entry points share the conversion below.
            bytesTransferred(event.getTotalBytesTransferred(), event.getBytesTransferred(), event.getStreamSize());
        }

        @Override
        public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
            // Uses integer division by 1000, so 2500 bytes reports 2, and anything under 1000
            // bytes reports 0.
            long totalTransferred = totalBytesTransferred / 1000;
            notify(totalTransferred);
        }

        /**
         * 通知
         *
         * @param totalTransferred_KB
         */
        abstract public void notify(long totalTransferred_KB);

    }


}
