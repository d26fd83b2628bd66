package hyl.xsdk.sdk.api.android.other_api.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * okhttp 请求工具; 回调在 okhttp 的工作线程中执行
 */
public class XOkHttpUtils {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient okHttpClient;

    /**
     * tagObj(一般是activity和fragment) -> (请求名 -> 正在进行的请求), 相同请求名不重复发出
     */
    public static ConcurrentHashMap<Object, ConcurrentHashMap<String, Call>> calls = new ConcurrentHashMap<>();

    public static void init(Context context) {
        getClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    private static Request buildJsonPost(Object tagObj, String url, String json, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        if (tagObj != null) {
            builder.tag(tagObj);
        }
        return builder.build();
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }

    /**
     * 异步 POST json
     *
     * @param tagObj      用来标记请求, cancelAllCallByTag(tagObj) 取消
     * @param requestName 同一 tagObj 下, 同名请求未返回时不重复发出
     */
    public static void requestJsonPOSTAsync(final Object tagObj, final String requestName, String url, String json, Map<String, String> headers, final XOkHttpCallBack_JsonString callBack) {
        final Object tag = tagObj != null ? tagObj : XOkHttpUtils.class;
        ConcurrentHashMap<String, Call> itemCalls = calls.get(tag);
        if (itemCalls == null) {
            itemCalls = new ConcurrentHashMap<>();
            calls.put(tag, itemCalls);
        }
        final String key = requestName != null ? requestName : url;
        if (itemCalls.containsKey(key)) {
            L.sdk("已存在一个相同的请求: " + key);
            return;
        }
        Call call;
        try {
            call = getClient().newCall(buildJsonPost(tag, url, json, headers));
        } catch (Exception e) {
            L.sdk(e);
            callBack.failed(-999, String.valueOf(e.getMessage()), null);
            return;
        }
        itemCalls.put(key, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                remove(tag, key);
                if (call.isCanceled()) {
                    return;
                }
                L.sdk(e);
                onMain(() -> callBack.failed(-999, String.valueOf(e.getMessage()), call));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                remove(tag, key);
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    L.sdk(e);
                    onMain(() -> callBack.failed(-999, String.valueOf(e.getMessage()), call));
                    return;
                }
                // the screens update their views from these callbacks, so they run on the main thread
                if (response.isSuccessful()) {
                    Map<String, String> headers = toMap(response.headers());
                    onMain(() -> callBack.succeed(body, headers, call, response));
                } else {
                    onMain(() -> callBack.failed(response.code(), body, call));
                }
            }
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void remove(Object tag, String key) {
        ConcurrentHashMap<String, Call> itemCalls = calls.get(tag);
        if (itemCalls != null) {
            itemCalls.remove(key);
        }
    }

    /**
     * 同步 POST json, 在工作线程调用; 失败返回 null
     */
    public static String requestJsonPOSTSync(Object tagObj, String url, String json, Map<String, String> headers) {
        try (Response response = getClient().newCall(buildJsonPost(tagObj, url, json, headers)).execute()) {
            ResponseBody body = response.body();
            String result = body != null ? body.string() : null;
            if (!response.isSuccessful()) {
                L.sdk("requestJsonPOSTSync http " + response.code() + ": " + result);
                return null;
            }
            return result;
        } catch (Exception e) {
            L.sdk(e);
            return null;
        }
    }

    /**
     * 取消 tagObj 标记的所有请求
     */
    public static void cancelAllCallByTag(Object tagObj) {
        if (tagObj == null) {
            return;
        }
        ConcurrentHashMap<String, Call> itemCalls = calls.remove(tagObj);
        if (itemCalls != null) {
            for (Call call : itemCalls.values()) {
                call.cancel();
            }
        }
        OkHttpClient client = getClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tagObj.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tagObj.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 下载文件到 dirPath/fileName
     */
    public static void downloadFile(String url, final String dirPath, final String fileName, final XDownloadCallbak callbak) {
        final ProgressListener progressListener = new XDownloadProgressCallback(callbak);
        Request request = new Request.Builder().url(url).get().build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.sdk(e);
                callbak.failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callbak.failed();
                    return;
                }
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                long contentLength = body.contentLength();
                long read = 0;
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        read += len;
                        if (contentLength > 0) {
                            progressListener.update(read, contentLength, false);
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    L.sdk(e);
                    callbak.failed();
                    return;
                } finally {
                    response.close();
                }
                if (contentLength > 0) {
                    progressListener.update(read, contentLength, true);
                }
                callbak.complete();
            }
        });
    }

    /**
     * 下载进度
     */
    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    /**
     * 下载回调
     */
    public interface XDownloadCallbak {
        void progress(int progress, long bytesRead, long contentLength);

        void complete();

        void failed();
    }
}
