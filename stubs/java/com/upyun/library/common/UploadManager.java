// Stand-in for the UpYun upload SDK's upload manager: form-uploads the file to the bucket's host on a worker thread and reports through the listeners.
package com.upyun.library.common;

import android.util.Base64;

import com.upyun.library.listener.SignatureListener;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager {
    /** The upload host: a setting, pointing at the stand-in server on this machine unless -Dupyun.host says otherwise. */
    private static final String API_HOST = System.getProperty("upyun.host", "http://127.0.0.1:18090/upyun/");
    private static final long EXPIRATION_SECONDS = 1800;
    private static UploadManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void formUpload(File file, Map<String, Object> params, final String apiKey, UpCompleteListener completeListener, UpProgressListener progressListener) {
        formUpload(file, params, new SignatureListener() {
            @Override
            public String getSignature(String raw) {
                return UpYunUtils.md5(raw + apiKey);
            }
        }, completeListener, progressListener);
    }

    public void formUpload(final File file, final Map<String, Object> params, final SignatureListener signatureListener, final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject policyJson = new JSONObject();
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        policyJson.put(entry.getKey(), entry.getValue());
                    }
                    policyJson.put("expiration", System.currentTimeMillis() / 1000 + EXPIRATION_SECONDS);
                    String policy = Base64.encodeToString(policyJson.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                    String signature = signatureListener.getSignature(policy + "&");
                    String url = API_HOST + params.get("bucket");
                    String result = new UploadClient().fromUpLoad(file, url, policy, signature, progressListener);
                    completeListener.onComplete(true, result);
                } catch (Exception e) {
                    completeListener.onComplete(false, e.toString());
                }
            }
        });
    }

    /** Sent in one piece, as a form upload. */
    public void blockUpload(File file, Map<String, Object> params, String apiKey, UpCompleteListener completeListener, UpProgressListener progressListener) {
        formUpload(file, params, apiKey, completeListener, progressListener);
    }

    /** Sent in one piece, as a form upload. */
    public void blockUpload(File file, Map<String, Object> params, SignatureListener signatureListener, UpCompleteListener completeListener, UpProgressListener progressListener) {
        formUpload(file, params, signatureListener, completeListener, progressListener);
    }
}
