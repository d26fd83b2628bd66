/*
 * Wraps an Apache Commons Net FTPClient or FTPSClient in a process-wide singleton. Its operations
 * run one at a time on a single background thread and report back through callbacks. init must run
 * first because it builds the client that every other method uses. connect stores the server and
 * credentials that connect_syn reads on every later reconnect. Each queued task first calls
 * connect_syn, which reuses a live connection after a NOOP check or else connects and logs in, and
 * then does its own work. download blocks its caller until its task ends, while sendCommand_syn
 * and disconnect run directly on the caller's thread.
 */
package hyl.xsdk.sdk.api.android.other_api.apache_mina;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;
import org.apache.commons.net.util.TrustManagerUtils;

/**
 * 对外提供异步的类型（布尔型、文件列表、当前ftp目录、文件状态等）
 * 实现ftp和ftps的封装
 */
public class XSSH_API {

    /**
     * Created lazily by getInstance and cleared by release, so a getInstance call after release
     * builds a fresh instance with a new executor.
     */
    private static XSSH_API xftpApi;
    private Android_API api;

    /**
     * One worker thread means queued tasks run in submission order and never use the shared client
     * at the same time; after release calls shutdown, new submissions are rejected.
     */
    ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Assigned in init and set to null by release; every task reads this one shared client.
     */
    public FTPClient ftp;
    /**
     * These four values are set by connect and read by connect_syn each time it has to reconnect;
     * a port of 0 or less selects the client's default port.
     */
    public String server;
    public int port;
    public String userName;
    public String password;

    /**
     * A negative value keeps the library default, because init applies this value only when it is
     * 0 or more.
     */
    long keepAliveTimeout = -1;

    /**
     * A negative value keeps the library default, because init applies this value only when it is
     * 0 or more.
     */
    int controlKeepAliveReplyTimeout = -1;

    /**
     * When null, init leaves the control encoding at the library default.
     */
    String encoding;

    /**
     * Null selects plain FTP, "true" selects implicit FTPS, "false" selects explicit FTPS, and any
     * other string is passed on as the SSL protocol name.
     */
    String ftps_ssl_protocol;
    /**
     * "all" and "valid" both install the validating trust manager, "none" sets it to null, and any
     * other value keeps the client's default.
     */
    String ftps_trustmgr;
    /**
     * Volatile because uploadFile and release write it on caller threads while the upload task
     * reads it on the worker thread between files.
     */
    public volatile boolean isCancelUpload = false;

    private XSSH_API(Context context) {
        api = Android_API.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context is used
     * only on that first call and ignored later.
     */
    public static synchronized XSSH_API getInstance(Context context) {
        if (xftpApi == null) {
            xftpApi = new XSSH_API(context);
        }
        return xftpApi;
    }

    //注意方法的执行顺序
    public void init(String ftps_ssl_protocol, String ftps_trustmgr,
                     long keepAliveTimeout,
                     int controlKeepAliveReplyTimeout,
                     String encoding)
    {
        // These settings are copied to fields, but only the client built below applies them.
        this.ftps_ssl_protocol = ftps_ssl_protocol;
        this.ftps_trustmgr = ftps_trustmgr;
        this.keepAliveTimeout = keepAliveTimeout;
        this.controlKeepAliveReplyTimeout = controlKeepAliveReplyTimeout;
        this.encoding = encoding;

        try {
            if (ftps_ssl_protocol == null) {
                ftp = new FTPClient();
            } else {
                FTPSClient ftps;

                // FTPSClient(true) is implicit mode, where TLS starts as soon as the socket
                // connects; false is explicit mode, where TLS is negotiated after connecting.
                if (ftps_ssl_protocol.equals("true")) {
                    ftps = new FTPSClient(true);
                } else if (ftps_ssl_protocol.equals("false")) {
                    ftps = new FTPSClient(false);
                } else {
                    // The string form, for example "TLS", names the SSL protocol and uses explicit
                    // mode.
                    ftps = new FTPSClient(ftps_ssl_protocol);
                }

                // The validating manager checks the server certificate chain.
                if ("all".equals(ftps_trustmgr) || "valid".equals(ftps_trustmgr)) {
                    ftps.setTrustManager(TrustManagerUtils.getValidateServerCertificateTrustManager());
                } else if ("none".equals(ftps_trustmgr)) {
                    ftps.setTrustManager(null);
                }

                ftp = ftps;
            }

            // Installed on the client, so both storeFile and retrieveFile report each copied chunk
            // here and the total is logged in thousands of bytes.
            ftp.setCopyStreamListener(new XFtpProgressCallback() {
                @Override
                public void notify(long totalBytes) {
                    L.sdk("当前文件已上传 = " + totalBytes + "kb");
                }
            });

            // Each negative timeout is skipped, so calling init with -1 keeps both library
            // defaults.
            if (keepAliveTimeout >= 0) {
                ftp.setControlKeepAliveTimeout(keepAliveTimeout);
            }
            if (controlKeepAliveReplyTimeout >= 0) {
                ftp.setControlKeepAliveReplyTimeout(controlKeepAliveReplyTimeout);
            }
            if (encoding != null) {
                ftp.setControlEncoding(encoding);
            }
            // Directory listings made by listDirectory also return hidden entries.
            ftp.setListHiddenFiles(true);

            // Echoes every command and reply to standard output; the true flag hides the login
            // command's arguments.
            ftp.addProtocolCommandListener(
                    new PrintCommandListener(new PrintWriter(System.out), true));
        } catch (Exception e) {
            // Errors are only logged, so the client may be left as far as setup had got, or not
            // replaced at all if construction failed.
            L.sdk(e);
        }
    }

    //解除所有资源
    public void release() {
        // Set before disconnecting so that an upload task running on the worker stops before its
        // next file.
        isCancelUpload = true;
        disconnect();
        // shutdown stops new submissions but lets tasks already queued run.
        mSingleThreadExecutor.shutdown();
        ftp = null;
        // Clears the singleton only if it still points to this object, so an instance created
        // after this one is kept.
        synchronized (XSSH_API.class) {
            if (xftpApi == this) {
                xftpApi = null;
            }
        }
    }

    public void connect(String server, int port, String userName, String password,
                        final XIApacheCommonsNet_Callback callback) {
        //初始化
        this.server = server;
        // Stored on the caller thread before the task is queued; if a connection is already live,
        // connect_syn only probes it with NOOP, so new values take effect only after a disconnect.
        this.port = port;
        this.userName = userName;
        this.password = password;

        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean status = connect_syn();
                if (status) {
                    callback.notifySucceed();
                } else {
                    callback.notifyFailed("-1", "连接ftp失败.");
                }
            }
        });
    }

    //断开连接
    public void disconnect() {
        // Runs directly on the caller thread instead of the executor, so it can cut off a task
        // that is mid-transfer.
        try {
            if (ftp != null) {
                ftp.disconnect();
            }
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * The path must start with "/"; each missing level is created, and the working directory ends
     * at the deepest one.
     */
    public void createDirectory(final String totalDirectoryPath, final XIApacheCommonsNet_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = connect_syn();
                    if (status) {
                        //创建多层次文件夹工具
                        boolean status2 = mkdir_more_directory_syn(totalDirectoryPath);
                        if (status2) {
                            //成功
                            callback.notifySucceed();
                        } else {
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

    /**
     * The path resolves against the current working directory, which earlier directory tasks leave
     * at their last created folder.
     */
    public void changeWorkingDirectory(final String path, final XIApacheCommonsNet_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = connect_syn();
                    if (status) {
                        boolean status2 = ftp.changeWorkingDirectory(path);
                        if (status2) {
                            //切换成功,输出工作目录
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

    //如果文件夹不存在则先创建
    public void changeAndCreateWorkingDirectory(final String totalDirectoryPath, final XIApacheCommonsNet_Callback callback) {
        // Same steps as createDirectory; the directory change comes from mkdir_one_directory_syn,
        // which moves into each level it checks or creates.
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = connect_syn();
                    if (status) {
                        //创建多层次文件夹工具
                        boolean status2 = mkdir_more_directory_syn(totalDirectoryPath);
                        if (status2) {
                            //成功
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

    /**
     * 上传是从根目录 / 路径开始的
     */
    public void uploadFile(
            final List<String> localFileNamePaths, final String remotePath,
            final XFTP_upload_Callback callback) {
        //开启
        isCancelUpload = false;
        //报错条件
        if (localFileNamePaths == null || localFileNamePaths.size() == 0 ||
                TextUtils.isEmpty(remotePath) || !remotePath.startsWith("/")) {
            // Bad input is reported at once on the caller thread, and nothing is queued.
            callback.notifyFailed("-1", "not upload.");
            return;
        }

        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Declared outside the try so the catch can close it; if it is still null there,
                // the empty catch around close absorbs that case.
                InputStream input = null;
                try {
                    boolean status = connect_syn();
                    if (status) {
                        int total = localFileNamePaths.size();

                        for (int i = 0; i < total; i++) {

                            // Cancellation is checked only before each file, so a file already
                            // inside storeFile finishes first.
                            if (isCancelUpload) {
                                L.sdk("取消上传.");
                                callback.notifyFailed("-1", "取消上传.");
                                return;
                            }

                            // One-based: for 3 files the callback gets (3,1), (3,2) and (3,3),
                            // each before its file is sent.
                            callback.notifyUpload(total, i + 1);

                            String localFilePath = localFileNamePaths.get(i);

                            // The file name is taken after the last "/": "/sdcard/a/b.txt" gives
                            // "b.txt", and a path with no slash gives lastIndexOf -1, so the whole
                            // string is used.
                            int beginIndex = localFilePath.lastIndexOf("/");
                            int endIndex = localFilePath.length();
                            String localFileName = localFilePath.substring(beginIndex + 1, endIndex);
                            L.sdk("localFilePath= " + localFilePath);

                            // remotePath was checked to be absolute, so "/up" becomes "/up/b.txt"
                            // whatever the working directory is.
                            String ftpPath = remotePath;

                            if (!ftpPath.endsWith("/")) {
                                ftpPath += "/";
                            }

                            // An existing remote file is detected with MDTM and deleted before
                            // storing; a failed delete is only logged.
                            FTPFile file = getFtpFile_syn(ftpPath + localFileName);
                            if (file != null) {
                                L.sdk("-----filetype=" + file.getType());
                                L.sdk("--删除存在旧文件");
                                delFile_syn(ftpPath + localFileName);
                            } else {
                                L.sdk("--不存在旧文件");
                            }

                            input = new FileInputStream(localFilePath);

                            //上传失败时终止上传
                            boolean uploadStatus = ftp.storeFile(ftpPath + localFileName, input);
                            // Upload stops at the first failed file, and files already sent stay
                            // on the server.
                            if (!uploadStatus) {
                                input.close();
                                L.sdk("上传失败.");
                                callback.notifyFailed("-1", "上传终止.");
                                return;
                            }
                            //上传结束关闭输入流
                            input.close();
                        }
                        // Reached only after every file in the list was stored.
                        callback.notifySucceed();
                    } else {
                        L.sdk("连接ftp失败.");
                        callback.notifyFailed("-1", "连接ftp失败.");
                    }
                } catch (Exception e) {
                    L.sdk(e);
                    //异常关闭输入流
                    try {
                        input.close();
                    } catch (Exception e2) {
                    }
                    // Any exception, including a missing local file, ends the whole batch with the
                    // same failure message.
                    callback.notifyFailed("-1", "上传终止.");
                }
            }
        });
    }

    public void listDirectory(final String directoryPath, final XFTP_FilesList_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = connect_syn();
                    if (status) {
                        // A relative directoryPath resolves against the current working directory.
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

    //指定命令类型和所需参数
    public boolean sendCommand_syn(String command, String args) {
        // Runs on the caller thread without connect_syn, so it needs an open connection and can
        // interleave with a queued task.
        try {

            // doCommand returns true only for a positive completion reply.
            if (ftp.doCommand(command, args)) {
                return true;
            } else {
                System.out.println("Failed: " + ftp.getReplyString());
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //获得当前工作目录
    public void getCurrentPath(final XFTP_getPath_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = connect_syn();
                    if (status) {
                        // The result reflects whatever directory earlier tasks left the session
                        // in.
                        callback.notifySucceed(ftp.printWorkingDirectory());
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

    //获得文件详情
    public void getFtpFile(final String filePath, final XFTP_File_Callback callback) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = connect_syn();
                    if (status) {
                        // getFtpFile_syn returns null when the lookup fails, and that null is
                        // still passed to notifySucceed.
                        FTPFile ftpFile = getFtpFile_syn(filePath);
                        callback.notifySucceed(ftpFile);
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

    /**
     * get() blocks the caller until the task ends; no connect_syn is done first, so it relies on
     * an existing logged-in connection.
     */
    public void download(final String remotePath, final String localPath) {
        try {
            mSingleThreadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    OutputStream output = null;
                    boolean downloadStatus = false;
                    try {
                        // Opening the stream creates or truncates the local file before any data
                        // arrives.
                        output = new FileOutputStream(localPath);
                        downloadStatus = ftp.retrieveFile(remotePath, output);
                        //关闭输出流
                        output.close();
                    } catch (Exception e) {
                        downloadStatus = false;
                        //异常关闭输出流
                        try {
                            // output is null if the FileOutputStream constructor threw; the empty
                            // catch absorbs that case.
                            output.close();
                        } catch (Exception e2) {
                        }
                        L.sdk(e);
                    }
                    // On a false reply or an exception, the partial or empty local file is
                    // deleted, and the delete result is not checked.
                    if (!downloadStatus) {
                        //下载失败时删除本地文件
                        L.sdk("下载失败.");
                        new File(localPath).delete();
                    }
                }
            }).get();
        } catch (Exception e) {
            // Logs a rejected submission, for example after release, or an error raised through
            // get().
            L.sdk(e);
        }
    }

    /**
     * 成功为true,失败为false
     * 连接失败时会断开连接
     */
    private boolean connect_syn() {

        // Returns true only with a logged-in session in binary passive mode, or with a connection
        // that answered NOOP.
        try {
            //如果是连接状态
            if (ftp.isConnected()) {
                //空闲超时未sendNoOp()发送，ftp连接断开
                //测试此连接的活动性如果服务器没有响应异常必须抛出
                //对于大多数协议，可以是一个无操作
                try {
                    // NOOP confirms that the server still answers; if the server dropped an idle
                    // session, it throws here.
                    ftp.noop();
                } catch (Exception e) {
                    L.sdk("---空闲超时断开连接.");
                    ftp.disconnect();
                    // After disconnecting, isConnected is false, so the recursive call takes the
                    // fresh connect path below.
                    return connect_syn();
                }
                return true;
            }

            //连接,端口号默认使用21
            if (port > 0) {
                // Without a port, connect uses the client's default port.
                ftp.connect(server, port);
            } else {
                ftp.connect(server);
            }
            L.sdk("--FTP connected to " + server + " on " + ((port > 0) ? port : ftp.getDefaultPort()));

            //检查回复-获得响应代码
            //响应代码为2xx时表示连接成功
            //一旦连接上服务器，就可以发送命令。
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                // Only a 2xx greeting counts as connected; any other code drops the socket and
                // returns false.
                ftp.disconnect();
                L.sdk("--FTP server connection failed.");
                return false;
            }

            //进行登录
            int login_rep = 3;
            // Login is tried up to four times: after failures login_rep goes 3, 2, 1, 0, and the
            // fourth failure sees 0, logs out and returns false.
            while (!ftp.login(userName, password)) {
                L.sdk("---login_rep = " + login_rep);
                if (0 == login_rep) {
                    L.sdk("login_rep=0");
                    ftp.logout();
                    return false;
                }
                login_rep--;
            }

            L.sdk("--Login succeed,Remote system is " + ftp.getSystemType());
            // Binary type and passive mode are set only after a fresh login; a reused connection
            // keeps the settings it already had.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();

            return true;

        } catch (Exception e) {
            // A partly opened socket is closed so that the next call starts from a disconnected
            // state.
            if (ftp.isConnected()) {
                try {
                    //连接失败断开连接
                    ftp.disconnect();
                } catch (Exception f) {
                }
            }
            L.sdk("-- FTP Could not connect.");
            L.sdk(e);
            return false;
        }
    }

    //切换到根目录
    private void changeToRootDirectory_syn() {
        // The reply is ignored; if the change fails, the callers' later relative names resolve
        // elsewhere.
        try {
            ftp.changeWorkingDirectory("/");
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    //Create one directory and switch to this directory
    private boolean mkdir_one_directory_syn(String directoryPath) {
        // If changing into the path works, the directory already exists and MKD is skipped;
        // otherwise MKD is tried and the second change moves into the new directory. The result
        // reports only whether the directory existed or was created.
        try {
            //无此文件夹就创建文件夹
            if (ftp.changeWorkingDirectory(directoryPath) || ftp.makeDirectory(directoryPath)) {
                //进行切换目录
                ftp.changeWorkingDirectory(directoryPath);
                L.sdk("mkdir and change to path=" + ftp.printWorkingDirectory());
                return true;
            }
            return false;
        } catch (Exception e) {
            L.sdk(e);
            return false;
        }
    }

    //创建多层次文件夹工具
    private boolean mkdir_more_directory_syn(String directoryPath) {
        //必须以 / 开头
        if (directoryPath.startsWith("/")) {
            //先切换到根目录
            changeToRootDirectory_syn();

            // The working directory is at root by now, so relative single names land under "/".
            String newDirectoryPath;

            // Strips the leading "/" and at most one trailing "/": "/a/b/" gives "a/b", and "/a"
            // gives "a".
            if (directoryPath.endsWith("/")) {
                newDirectoryPath = directoryPath.substring(1, directoryPath.length() - 1);
            } else {
                newDirectoryPath = directoryPath.substring(1, directoryPath.length());
            }

            String newDirectoryName;
            // /networking/name/

            if (newDirectoryPath.contains("/")) {
                // For "a/b" the path grows to "/a" and then "/a/b"; each absolute prefix is
                // checked or created in order, and the first failure stops the loop.
                String[] names = newDirectoryPath.split("/");
                String path = "";
                for (int j = 0; j < names.length; j++) {
                    path += "/" + names[j];
                    if (!mkdir_one_directory_syn(path)) {
                        L.sdk("创建文件夹失败.");
                        return false;
                    }
                }

            } else {
                // A single level such as "a" is handled as a relative name under root.
                newDirectoryName = newDirectoryPath;
                if (!mkdir_one_directory_syn(newDirectoryName)) {
                    L.sdk("创建文件夹失败.");
                    return false;
                }
            }
            // True means every level exists and the working directory is the deepest one.
            return true;

        } else {
            L.sdk("父目录路径错误.");
            return false;
        }
    }

    //判断文件是否存在，获取到不为空
    private FTPFile getFtpFile_syn(String filePath) {
        // MDTM reports one file's details; any exception becomes null, which uploadFile reads as
        // no such file.
        try {
            return ftp.mdtmFile(filePath);
        } catch (Exception e) {
            L.sdk(e);
            return null;
        }
    }

    //删除文件
    private void delFile_syn(String filePath) {
        // The boolean reply is ignored, so a failed delete looks the same as a successful one.
        try {
            ftp.deleteFile(filePath);
        } catch (Exception e) {
            L.sdk(e);
        }

    }

    //删除文件夹
    private void delDirectory_syn(String directoryPath) {
        // The reply is ignored, and errors are only printed.
        try {
            ftp.removeDirectory(directoryPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取FTP传送进度
    public static abstract class XFtpProgressCallback implements CopyStreamListener {

        /**
         * The library calls this event form; it forwards to the three-argument form.
         */
        @Override
        public void bytesTransferred(CopyStreamEvent event) {

            bytesTransferred(
                    event.getTotalBytesTransferred(),
                    event.getBytesTransferred(),
                    event.getStreamSize());
        }

        @Override
        public void bytesTransferred(long totalBytesTransferred,
                                     int bytesTransferred, long streamSize) {

            //单位KB 除1000
            long totalBytes = totalBytesTransferred / 1000;
            // Divides by 1000 with truncation: 2500 bytes gives 2, and fewer than 1000 bytes gives
            // 0.
            notify(totalBytes);
        }

        /**
         * Receives the running total for the current transfer in thousands of bytes.
         */
        public abstract void notify(long totalBytes);
    }

}
