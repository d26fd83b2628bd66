/*
 * Wraps the UPYUN upload library behind a single app-wide instance. Four methods build the same
 * parameter map (bucket, save-key pattern, return-url) and adapt the library's progress and
 * completion callbacks to MyUPYUNListener. They then call UploadManager with either form or block
 * upload, passing either KEY itself or a SignatureListener that returns the md5 of the parameter
 * string with KEY appended. The Talvonia method skips the map: it takes a URL, policy and
 * signature supplied by the caller and runs MyFormUploader on the instance's own thread pool,
 * which retries failed attempts.
 */
package com.talvonia.tryshopping.util.sdk.android.other;

import com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.common.UpConfig;
import com.upyun.library.common.UploadClient;
import com.upyun.library.common.UploadManager;
import com.upyun.library.exception.RespException;
import com.upyun.library.listener.SignatureListener;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton upload helper. The Talvonia variant runs on its own fixed pool; the others go through
 * UploadManager.
 */
public class UPYUN_API {
    /**
     * Used both as the key argument to UploadManager and as the suffix hashed by each
     * SignatureListener.
     */
    public String KEY = "**********";

    public String SPACE = "********";


    /**
     * Used only by uploadFile_to_UPYUN_FROM_for_Talvonia; the other methods go through
     * UploadManager.
     */
    private ExecutorService executor;
    /**
     * Same save-key template is sent by all four UploadManager methods.
     */
    String savePath = "/uploads/{year}{mon}{day}/{random32}{.suffix}";

    /**
     * Callbacks the caller gets: bytes written against total length, then one completion with a
     * success flag and the result string.
     */
    public interface MyUPYUNListener {
        void uploadProgress_UPYUN(long k, long s);

        void uploadComplete_UPYUN(boolean isSuccess, String result);
    }

    private static UPYUN_API upyun_api;

    private UPYUN_API() {
        // Because getInstance builds at most one instance, a single pool of UpConfig.CONCURRENCY
        // threads exists for the process.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(UpConfig.CONCURRENCY);
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot create two instances or two
     * pools.
     */
    public synchronized static UPYUN_API getInstance() {
        if (upyun_api == null) {
            upyun_api = new UPYUN_API();
            return upyun_api;
        } else {
            return upyun_api;
        }
    }

    /**
     * 使用表单API上传
     */
    public void uploadFile_to_UPYUN_FROM_key(
            File file,
            final MyUPYUNListener listener) {

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //上传空间
        paramsMap.put("bucket", SPACE);
        //保存路径
        paramsMap.put("save-key", savePath);
        //返回地址
        paramsMap.put("return-url", "httpbin.org/post");

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.uploadProgress_UPYUN(bytesWrite, contentLength);
            }
        };
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                listener.uploadComplete_UPYUN(isSuccess, result);
            }
        };
        SignatureListener listener1 = new SignatureListener() {
            @Override
            public String getSignature(String param) {
                //表单api密钥
                return UpYunUtils.md5(param + KEY);
            }
        };

        // Form upload that passes KEY directly; the progress and completion callbacks are
        // forwarded to the caller's listener.
        UploadManager.getInstance().formUpload(file, paramsMap, KEY, completeListener, upProgressListener);
    }

    /**
     * 使用表单API上传
     */
    public void uploadFile_to_UPYUN_FROM_key_signature(
            File file,
            final MyUPYUNListener listener) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //上传空间
        paramsMap.put("bucket", SPACE);
        //保存路径
        paramsMap.put("save-key", savePath);
        //返回地址
        paramsMap.put("return-url", "httpbin.org/post");

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.uploadProgress_UPYUN(bytesWrite, contentLength);
            }
        };
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                listener.uploadComplete_UPYUN(isSuccess, result);
            }
        };
        SignatureListener listener1 = new SignatureListener() {
            @Override
            public String getSignature(String param) {
                //表单api密钥
                return UpYunUtils.md5(param + KEY);
            }
        };

        // Form upload where the library obtains each signature from listener1, i.e. md5(param +
        // KEY).
        UploadManager.getInstance().formUpload(file, paramsMap, listener1, completeListener, upProgressListener);
    }

    public void uploadFile_to_UPYUN_BLOCK_key(
            File file,
            final MyUPYUNListener listener) {

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //上传空间
        paramsMap.put("bucket", SPACE);
        //保存路径
        paramsMap.put("save-key", savePath);
        //返回地址
        paramsMap.put("return-url", "httpbin.org/post");

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.uploadProgress_UPYUN(bytesWrite, contentLength);
            }
        };
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                listener.uploadComplete_UPYUN(isSuccess, result);
            }
        };
        SignatureListener listener1 = new SignatureListener() {
            @Override
            public String getSignature(String param) {
                //表单api密钥
                return UpYunUtils.md5(param + KEY);
            }
        };

        // Block upload using KEY directly, with the same callback forwarding.
        UploadManager.getInstance().blockUpload(file, paramsMap, KEY, completeListener, upProgressListener);
    }

    public void uploadFile_to_UPYUN_BLOCK_key_signature(
            File file,
            final MyUPYUNListener listener) {

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //上传空间
        paramsMap.put("bucket", SPACE);
        //保存路径
        paramsMap.put("save-key", savePath);
        //返回地址
        paramsMap.put("return-url", "httpbin.org/post");

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.uploadProgress_UPYUN(bytesWrite, contentLength);
            }
        };
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                listener.uploadComplete_UPYUN(isSuccess, result);
            }
        };
        SignatureListener listener1 = new SignatureListener() {
            @Override
            public String getSignature(String param) {
                //表单api密钥
                return UpYunUtils.md5(param + KEY);
            }
        };

        // Block upload signed through listener1.
        UploadManager.getInstance().blockUpload(file, paramsMap, listener1, completeListener, upProgressListener);
    }

    /**
     * Asynchronous: returns at once, and the completion callback runs on a pool thread, so UI work
     * in the listener must be posted to the main thread.
     */
    public void uploadFile_to_UPYUN_FROM_for_Talvonia(File file, String url, String policy, String signature, final MyUPYUNListener listener) {
        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.uploadProgress_UPYUN(bytesWrite, contentLength);
            }
        };
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                listener.uploadComplete_UPYUN(isSuccess, result);
            }
        };

        MyFormUploader myFormUploader = new MyFormUploader(file, url, policy, signature, upProgressListener, completeListener);
        executor.execute(myFormUploader);
    }

    /**
     * 超时自动重接
     */
    private class MyFormUploader implements Runnable {
        private File file;
        private String policy;
        private String signature;
        private String url;
        /**
         * Starts at 0 and is incremented once per failed attempt; one uploader object runs a
         * single upload.
         */
        private int retryTime;
        private UpProgressListener progressListener;
        private UpCompleteListener completeListener;

        public MyFormUploader(File file, String url, String policy,
                              String signature, UpProgressListener progressListener,
                              UpCompleteListener completeListener) {
            this.file = file;
            this.policy = policy;
            this.signature = signature;
            this.url = url;
            this.progressListener = progressListener;
            this.completeListener = completeListener;
        }

        @Override
        public void run() {
            try {
                UploadClient client = new UploadClient();
                // On success the server response string is passed on as the result with isSuccess
                // true.
                String r = client.fromUpLoad(file, url, policy, signature, progressListener);
                completeListener.onComplete(true, r);
            } catch (IOException | RespException e) {
                // An IOException always qualifies for retry, while a RespException qualifies only
                // for a 5xx code; for example 503/100 is 5 and retries, but 404/100 is 4 and fails
                // at once. The pre-increment allows two retries (three attempts): on the third
                // failure retryTime is 3, which exceeds 2.
                if (++retryTime <= 2
                        && (!(e instanceof RespException) || ((RespException) e).code() / 100 == 5)) {
                    // Retries immediately and recursively on the same pool thread, with no delay.
                    this.run();
                } else {
                    completeListener.onComplete(false, e.toString());
                }
            }
        }
    }


}
