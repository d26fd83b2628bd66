// Stand-in for the UpYun upload SDK's form uploader: posts the file with policy and signature to the URL it is given, using okhttp.
package com.upyun.library.common;

import com.upyun.library.exception.RespException;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class UploadClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String fromUpLoad(File file, String url, String policy, String signature, UpProgressListener listener) throws IOException, RespException {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("policy", policy)
                .addFormDataPart("signature", signature)
                .addFormDataPart("file", file.getName(), new FileBody(file, listener))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String answer = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new RespException(response.code(), answer);
            }
            return answer;
        }
    }

    /** The file part, reporting the bytes written so far to the listener. */
    private static class FileBody extends RequestBody {
        private final File file;
        private final UpProgressListener listener;

        FileBody(File file, UpProgressListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long written = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    written += n;
                    if (listener != null) {
                        listener.onRequestProgress(written, total);
                    }
                }
            }
        }
    }
}
