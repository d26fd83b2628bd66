package hyl.xsdk.sdk.api.android.other_api.upyun;

import com.google.gson.Gson;
import com.upyun.library.common.UploadClient;
import com.upyun.library.listener.UpProgressListener;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 又拍云表单上传: 上传地址(action)、policy、signature 由服务器给出; 回调在工作线程
 */
public class UPYUN_API {

    public interface MyUPYUNListener {
        void uploadProgress_UPYUN(long progress, long total);

        void uploadComplete_UPYUN(boolean isSuccess, String result);

        void uploadComplete_UPYUN2(boolean isSuccess, Bean_upload_success_result beanItem);
    }

    private static UPYUN_API upyun_api;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    private UPYUN_API() {
    }

    public static synchronized UPYUN_API getInstance() {
        if (upyun_api == null) {
            upyun_api = new UPYUN_API();
        }
        return upyun_api;
    }

    /**
     * 用服务器给的 action(上传地址)、policy、signature 上传 file
     */
    public void uploadFile_to_UPYUN_FROM_get_parameter_from_server(final File file, final String action, final String policy, final String signature, final MyUPYUNListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = new UploadClient().fromUpLoad(file, action, policy, signature, new UpProgressListener() {
                        @Override
                        public void onRequestProgress(long bytesWrite, long contentLength) {
                            listener.uploadProgress_UPYUN(bytesWrite, contentLength);
                        }
                    });
                } catch (Exception e) {
                    L.sdk(e);
                    listener.uploadComplete_UPYUN(false, e.toString());
                    listener.uploadComplete_UPYUN2(false, null);
                    return;
                }
                listener.uploadComplete_UPYUN(true, result);
                Bean_upload_success_result bean = null;
                try {
                    bean = new Gson().fromJson(result, Bean_upload_success_result.class);
                } catch (Exception e) {
                    L.sdk(e);
                }
                listener.uploadComplete_UPYUN2(bean != null && bean.url != null, bean);
            }
        });
    }
}
