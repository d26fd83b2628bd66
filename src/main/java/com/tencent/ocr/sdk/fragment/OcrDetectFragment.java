/*
 * Drives a camera capture screen that finds a card or document in the preview, crops or uploads
 * the frame, and also accepts a gallery photo that the system crop activity trims. Lifecycle
 * callbacks steer the camera by posting messages to the camera holder's handler: 5 starts the
 * preview, 6 stops it and 2 closes the camera. initYtSDKKitFramework builds a JSON config and
 * loads a state pipeline into a shared framework singleton. onResume and onPause reach those
 * states only after frameworkInitialized is set, and onDestroy unloads them and stops the handler
 * thread. Images travel as Base64 strings, kept in encodedImage and handed with uploader to the
 * upload call, after which the camera is closed.
 */
package com.tencent.ocr.sdk.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrSdkManager;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.holder.CameraHolder;
import com.tencent.ocr.sdk.holder.StateListener;
import com.tencent.ocr.sdk.holder.SurfaceHolderCallback;
import com.tencent.ocr.sdk.net.RequestCallback;
import com.tencent.ocr.sdk.utils.FrameBufferCache;
import com.tencent.ocr.sdk.utils.ImageUtils;
import com.tencent.ocr.sdk.utils.OcrLogger;
import com.tencent.ocr.sdk.utils.TaskExecutor;
import com.tencent.ocr.sdk.utils.YuvUtils;
import com.tencent.youtu.sdkkitframework.framework.YtFSMBaseState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrDetectFragment extends BaseFragment {

    public CameraMaskView maskView;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public int modeType;
    /**
     * Set when a picked gallery image arrives (request 2) and used to build cropUri, which carries
     * the crop output location to the request 3 branch.
     */
    public File cropFile;
    public Uri cropUri;
    public int cameraOrientation;
    public int cameraRotation;
    /**
     * Holds the camera plus its handler and handler thread. Each method here checks both it and
     * its handler for null and only logs when either is missing.
     */
    public CameraHolder cameraHolder;
    /**
     * Callback passed to the upload call in both the crop path and the preview-frame path.
     */
    public RequestCallback uploader;
    public int flashOnResId;
    public int flashOffResId;
    public ImageButton flashButton;
    public Dialog confirmDialog;

    public boolean cropReady = false;

    /**
     * Last Base64 image sent for upload, set just before each upload call.
     */
    public String encodedImage;

    public SurfaceHolderCallback surfaceCallback;

    // 流程框架是否暂停
    public boolean frameworkPaused = false;

    // OCR类型
    public String ocrType = "";
    public Dialog progressDialog;

    /**
     * Volatile so that a write from one thread is visible to reads on another. onResume clears it
     * when it resets the framework.
     */
    public volatile boolean resetPending = false;

    /**
     * Set only at the end of initYtSDKKitFramework. It gates the framework reset in onResume and
     * the state pause in onPause.
     */
    public boolean frameworkInitialized = false;

    /**
     * Reports a failure to both listener kinds on the manager, each only if registered, then
     * releases the manager. The fragment argument is not read.
     */
    public static void notifyProcessFailed(OcrDetectFragment fragment, String errorCode, String errorMsg, String extra) {
        ISDKKitResultListener resultListener = OcrSdkManager.Holder.INSTANCE.resultListener;
        if (resultListener != null) {
            resultListener.onProcessFailed(errorCode, errorMsg, extra);
        }
        ISdkOcrEntityResultListener entityResultListener = OcrSdkManager.Holder.INSTANCE.entityResultListener;
        if (entityResultListener != null) {
            entityResultListener.onProcessFailed(errorCode, errorMsg, extra);
        }
        OcrSdkManager.Holder.INSTANCE.release();
        OcrSdkManager.Holder.INSTANCE.release();
    }

    /**
     * The static setters store the flag on the given fragment and return the same value, so a
     * caller can set it and use the result in one expression.
     */
    public static boolean setCropReady(OcrDetectFragment fragment, boolean cropReady) {
        fragment.cropReady = cropReady;
        return cropReady;
    }

    public static boolean setFrameworkPaused(OcrDetectFragment fragment, boolean frameworkPaused) {
        fragment.frameworkPaused = frameworkPaused;
        return frameworkPaused;
    }

    public static boolean setResetPending(OcrDetectFragment fragment, boolean resetPending) {
        fragment.resetPending = resetPending;
        return resetPending;
    }

    /**
     * A no-op when the fragment is detached and getActivity returns null.
     */
    public static void finishActivity(OcrDetectFragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /**
     * Shows the dialog on the UI thread, so it may be called from worker threads. Nothing happens
     * if the fragment is detached or the dialog is null.
     */
    public final void showDialog(final Dialog dialog) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (dialog != null) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Posted to the UI thread like showDialog. The isShowing check makes repeated calls, for
     * example from onStop and then onDestroyView, harmless.
     */
    public final void dismissDialog(final Dialog dialog) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or crop returns here, so neither branch below runs for
        // RESULT_CANCELED.
        if (resultCode == Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // 获取图片
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Request 2 is the result of picking an image. A null intent is treated as the user
            // backing out, and a toast is shown only if the manager still has a context.
            if (data == null) {
                OcrLogger.Holder.INSTANCE.info("[ocr-log]", "user cancel select photo!");
                Context context = OcrSdkManager.Holder.INSTANCE.getContext();
                if (context != null) {
                    Toast.makeText(context, "用户取消选择照片！", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The picked image's Uri becomes the crop input. The code then chooses a
                // timestamped output file name such as txc_ocr_yyyyMMdd_HHmmss_crop.jpg.
                Uri selectedImage = data.getData();
                File file = null;
                try {

                    String fileName = "txc_ocr_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_crop.jpg";

                    // getExternalFilesDir can return null. The resulting exception is caught
                    // below, file stays null and no crop is started.
                    File dir = new File(OcrSdkManager.Holder.INSTANCE.getContext().getExternalFilesDir(null).getAbsoluteFile() + File.separator + "capture");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // On API 30 and above the output goes to the public Pictures directory. Its
                    // Uri is kept in the static field a_4 and read again when cropUri is set.
                    // Older versions write into the app's capture directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File pictureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName);
                        com.tencent.could.component.common.eventreport.utils.c.a_4 = Uri.fromFile(pictureFile);
                        file = pictureFile;
                    } else {
                        file = new File(dir.getAbsolutePath() + File.separator + fileName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                cropFile = file;
                if (cropFile != null) {
                    // Launches the system crop action with read and write Uri grants, a 400 by 400
                    // JPEG output and a scaling request.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra("crop", "true");

                    intent.putExtra("outputX", 400);
                    intent.putExtra("outputY", 400);
                    intent.putExtra("scale", true);

                    // 输出图片：需要知道输出路径
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

                    intent.setDataAndType(selectedImage, "image/*");
                    // Both branches pass the output Uri in the output extra. Because return-data
                    // is false, the cropped image is read back from cropUri, not from the result
                    // intent.
                    if (Build.VERSION.SDK_INT >= 30) {
                        cropUri = com.tencent.could.component.common.eventreport.utils.c.a_4;
                        intent.putExtra("output", cropUri);
                    } else {
                        cropUri = Uri.fromFile(cropFile);
                        intent.putExtra("output", cropUri);
                    }
                    // The crop result comes back through this method as request 3.
                    startActivityForResult(intent, 3);
                }
            }
        }

        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // cropUri was stored by the request 2 branch of an earlier call. If it is null
                // here, the result is only logged.
                if (cropUri != null) {
                    String imageBase64 = null;
                    try {
                        showDialog(progressDialog);
                        // Opens the cropped file through the content resolver, decodes it to a
                        // bitmap and converts that to Base64. The stream is closed by
                        // try-with-resources.
                        try (InputStream cropStream = getActivity().getContentResolver().openInputStream(cropUri)) {
                            imageBase64 = ImageUtils.bitmapToBase64(BitmapFactory.decodeStream(cropStream));
                        }
                        // The size is counted in whole MiB of the Base64 text, using integer
                        // division. For example, 3,000,000 bytes gives 2 and is accepted, while
                        // 3,145,728 bytes gives 3 and is only logged.
                        int imageLength = imageBase64.getBytes(StandardCharsets.UTF_8).length / 1024 / 1024;
                        if (imageLength < 3) {
                            encodedImage = imageBase64;
                            // Uploads the Base64 image with uploader, then asks the camera holder
                            // to close the camera, since no live preview is needed after this.
                            com.tencent.could.component.common.eventreport.utils.c.a(imageBase64, uploader);
                            closeCamera();
                        } else {
                            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "图片大小：" + imageBase64.getBytes(StandardCharsets.UTF_8).length);
                            dismissDialog(progressDialog);
                        }
                    } catch (Exception e) {
                        // Any failure while reading or encoding hides the progress dialog and logs
                        // the message, so the screen is not left blocked.
                        dismissDialog(progressDialog);
                        OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", e.getLocalizedMessage());
                    } finally {
                        // CropFinishedTask is queued on the executor whether the upload started,
                        // the image was too large or an exception occurred.
                        TaskExecutor.Holder.INSTANCE.execute(new CropFinishedTask(this));
                    }
                } else {
                    OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "uriTempFile null");
                }
            } else {
                OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "clip error code: " + resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The surface callback is created here, before the view exists. onStart attaches it to the
        // surface holder.
        surfaceCallback = new SurfaceHolderCallback(this);
    }

    @Override
    public void closeCamera() {
        if (cameraHolder != null) {
            if (cameraHolder.handler == null) {
                OcrLogger.Holder.INSTANCE.info("CameraHolder", "close camera error ! handler == null");
            } else {
                // Message 2 asks the camera thread to close the camera. The close runs on that
                // thread, not here.
                Message msg = cameraHolder.handler.obtainMessage();
                msg.what = 2;
                cameraHolder.handler.sendMessage(msg);
            }
        } else {
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "can not close camera! cameraHolder is null!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the activity's state listener after dismissing the confirm dialog, then releases
        // framework, cache and camera resources in that order.
        dismissDialog(confirmDialog);
        confirmDialog = null;
        setStateListener(true);
        // 释放识别框架相关资源
        synchronized (com.tencent.youtu.sdkkitframework.framework.b.class) {
            // Clears the static field i under the class lock of b.
            if (com.tencent.youtu.sdkkitframework.framework.b.i != null) {
                com.tencent.youtu.sdkkitframework.framework.b.i = null;
            }
        }
        com.tencent.youtu.sdkkitframework.framework.k.a();
        com.tencent.youtu.sdkkitframework.framework.b fsm = com.tencent.youtu.sdkkitframework.framework.b.b();
        try {
            fsm.g.lock();
            // Only when flag h is set, which the pipeline start in initYtSDKKitFramework does, is
            // each registered state unloaded and the state map emptied. h is reset first, so a
            // second destroy does nothing.
            if (fsm.h) {
                fsm.h = false;
                for (YtFSMBaseState state : fsm.e.values()) {
                    state.unload();
                }
                fsm.e.clear();
            }
        } finally {
            fsm.g.unlock();
        }
        // 释放缓存资源
        FrameBufferCache cache = FrameBufferCache.Holder.INSTANCE;
        // With the cached crop buffer dropped, the next cropPreviewFrame call allocates a fresh
        // one.
        synchronized (FrameBufferCache.class) {
            cache.cropBuffer = null;
        }
        // 释放摄像头相关资源
        if (cameraHolder != null) {
            if (cameraHolder.handler == null) {
                OcrLogger.Holder.INSTANCE.info("CameraHolder", "removeHandlerThread handler == null!");
            } else {
                OcrLogger.Holder.INSTANCE.debug("CameraHolder", "clean handler and thread");
                // Removes pending messages 1 to 6 so that no queued camera command runs after
                // destruction.
                cameraHolder.handler.removeMessages(1);
                cameraHolder.handler.removeMessages(2);
                cameraHolder.handler.removeMessages(3);
                cameraHolder.handler.removeMessages(4);
                cameraHolder.handler.removeMessages(5);
                cameraHolder.handler.removeMessages(6);
                // With the handler set to null, later closeCamera, onResume or onPause calls only
                // log instead of posting.
                cameraHolder.handler = null;
                HandlerThread handlerThread = cameraHolder.handlerThread;
                if (handlerThread != null && handlerThread.isAlive()) {
                    // quitSafely lets the handler thread finish work already due and then stop,
                    // without posting further messages.
                    cameraHolder.handlerThread.quitSafely();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog(confirmDialog);
        confirmDialog = null;
        // Dismisses both dialogs and nulls them. Later showDialog or dismissDialog calls then see
        // null and do nothing.
        dismissDialog(progressDialog);
        progressDialog = null;
    }

    /**
     * Builds the framework config from the SDK manager's settings and the fragment's ocrType,
     * chooses a state pipeline from the work mode, and registers and starts its first state under
     * the framework lock. It returns early, leaving frameworkInitialized false, when cameraHolder
     * is null. Otherwise it always ends by setting frameworkInitialized, even when no pipeline was
     * loaded.
     */
    public static void initYtSDKKitFramework(OcrDetectFragment fragment) {
        if (fragment.cameraHolder == null) {
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "initYtSDKKitFramework cameraHolder is null!");
            return;
        }
        // 获取配置框架参数
        com.tencent.youtu.sdkkitframework.framework.k.d YtSDKKitFrameworkConfig = new com.tencent.youtu.sdkkitframework.framework.k.d();

        Camera camera = fragment.cameraHolder.camera;

        // 设置context
        Activity activity = fragment.getActivity();
        // Uses the application context of the host activity when attached, and the manager's
        // stored context otherwise.
        if (activity != null) {
            YtSDKKitFrameworkConfig.a = activity.getApplicationContext();
        } else {
            YtSDKKitFrameworkConfig.a = OcrSdkManager.Holder.INSTANCE.getContext();
        }

        // 获取识别模式
        int workModeValue = OcrSdkManager.Holder.INSTANCE.frameworkConfig.workMode;
        com.tencent.youtu.sdkkitframework.framework.k.c YtFwWorkMode;
        // The configured integer is looked up in map h. Values without an entry fall back to
        // YT_FW_UNKNOWN, which then gets no pipeline below.
        if (com.tencent.youtu.sdkkitframework.framework.k.c.h.get(workModeValue) == null) {
            YtFwWorkMode = com.tencent.youtu.sdkkitframework.framework.k.c.YT_FW_UNKNOWN;
        } else {
            YtFwWorkMode = com.tencent.youtu.sdkkitframework.framework.k.c.h.get(workModeValue);
        }

        // 设置识别类型
        com.tencent.youtu.sdkkitframework.framework.k.c YtFwWorkType = com.tencent.youtu.sdkkitframework.framework.k.c.YT_FW_UNKNOWN;
        // Ordinal 0 and any ordinal above 1 leave the work type at YT_FW_UNKNOWN. Only ordinal 1
        // selects YT_FW_OCR_TYPE.
        switch (OcrSdkManager.Holder.INSTANCE.ocrType.ordinal()) {
            case 0:
                YtFwWorkType = com.tencent.youtu.sdkkitframework.framework.k.c.YT_FW_UNKNOWN;
                break;
            case 1:
                YtFwWorkType = com.tencent.youtu.sdkkitframework.framework.k.c.YT_FW_OCR_TYPE;
                break;
            default:
                break;

        }
        // The base JSON config comes from d.a and is then extended with the document type and
        // limits.
        JSONObject youTuConfig = com.tencent.youtu.sdkkitframework.framework.d.a(YtFwWorkType, OcrSdkManager.Holder.INSTANCE.activeMode);

        // vin and car_card have their own type and target-area ratio bounds. Any other value,
        // including the empty default, uses idcard with bounds 0.65 to 1.10. If a put throws, the
        // remaining keys and the modeType assignment are skipped.
        try {
            // 设置证件类型
            if (fragment.ocrType.equals("vin")) {
                youTuConfig.put("ocrtype", "vin");
                youTuConfig.put("target_area_lower_ratio", 0.28);
                youTuConfig.put("target_area_upper_ratio", 1.72);
            }
            else if (fragment.ocrType.equals("car_card")){
                youTuConfig.put("ocrtype", "carcard");
                youTuConfig.put("target_area_lower_ratio", 0.35);
                youTuConfig.put("target_area_upper_ratio", 1.65);
            }
            else { // 默认进入身份证识别
                youTuConfig.put("ocrtype", "idcard");
                youTuConfig.put("target_area_lower_ratio", 0.65);
                youTuConfig.put("target_area_upper_ratio", 1.10);
            }
            youTuConfig.put("auto_timeout_ms", OcrSdkManager.Holder.INSTANCE.configHolder.config.getAutoTimeoutMs());
            // modeType is stored on the fragment as well as in the config, so it stays readable
            // after the config is handed off.
            fragment.modeType = OcrSdkManager.Holder.INSTANCE.configHolder.config.getModeType();
            youTuConfig.put("mode_type", fragment.modeType);
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "youTuConfig type: " + youTuConfig.getString("ocrtype"));
        } catch (JSONException e) {
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "changeYouTuOcrType fail e: " + e.getMessage());
        }

        com.tencent.youtu.sdkkitframework.framework.k framework = com.tencent.youtu.sdkkitframework.framework.k.a();
        ArrayList<String> craftPipelineState;
        // Only mode ordinals 1 to 5 get a pipeline; any other leaves craftPipelineState null, which
        // is treated like an empty pipeline below.
        switch (YtFwWorkMode.ordinal()) {
            case 1:
                craftPipelineState = new com.tencent.youtu.sdkkitframework.framework.e();
                break;
            case 2:
                craftPipelineState = new com.tencent.youtu.sdkkitframework.framework.f();
                break;
            case 3:
                craftPipelineState = new com.tencent.youtu.sdkkitframework.framework.g();
                break;
            case 4:
                craftPipelineState = new com.tencent.youtu.sdkkitframework.framework.h();
                break;
            case 5:
                craftPipelineState = new com.tencent.youtu.sdkkitframework.framework.i();
                break;
            default:
                craftPipelineState = null;
        }
        // The wrapper is installed on the framework singleton only when a non-empty pipeline
        // exists.
        YtFrameworkCallbackWrapper wrapper = new YtFrameworkCallbackWrapper(fragment);
        // 初始化融合SDK框架环境
        if (craftPipelineState == null || craftPipelineState.isEmpty()) {
            com.tencent.youtu.sdkkitframework.common.b.a("k", "Pipeline state name cannot be empty");
        } else {
            // The callback and the context config are placed on the singleton before any state is
            // created.
            com.tencent.youtu.sdkkitframework.framework.b.b().d = wrapper;
            com.tencent.youtu.sdkkitframework.framework.b.b().f = YtSDKKitFrameworkConfig;
            for (String stateName : craftPipelineState) {
                YtFSMBaseState state = null;
                try {
                    // Each pipeline entry is a class name. The class is created through its
                    // no-argument constructor and loaded with the shared JSON config, and a
                    // failure is only logged.
                    state = (YtFSMBaseState) Class.forName(stateName).getConstructor().newInstance();
                    state.loadStateWith(stateName, youTuConfig);
                } catch (Throwable e) {
                    com.tencent.youtu.sdkkitframework.common.b.a("k",
                            "Parse state " + stateName + "failed:" + e.getMessage());
                }
                // States are keyed by the name they report, which is also how the first state is
                // looked up below.
                com.tencent.youtu.sdkkitframework.framework.b.b().e.put(state.getStateName(), state);
            }
            com.tencent.youtu.sdkkitframework.framework.b fsm = com.tencent.youtu.sdkkitframework.framework.b.b();
            // The first pipeline entry becomes the current state. Flag h stops a second
            // initialization from restarting the machine while it is already running.
            String firstState = craftPipelineState.get(0);
            String workModeText = "FSM use work mode " + YtFwWorkMode;
            try {
                fsm.g.lock();
                if (!fsm.h) {
                    fsm.a = firstState;
                    fsm.h = true;
                    // enter is called only if the first state was registered. Otherwise only a log
                    // entry is written.
                    if (fsm.e.containsKey(firstState)) {
                        String currentStateText = "start set current state:" + firstState;
                        (fsm.b_3 = fsm.e.get(fsm.a)).enter();
                    } else {
                        com.tencent.youtu.sdkkitframework.common.b.a("b",
                                "Start " + firstState + " failed which is not found");
                    }
                }
            } finally {
                fsm.g.unlock();
            }
        }
        fragment.frameworkInitialized = true;
    }

    @Override
    public void onResume() {
        // Message 5 restarts the preview each time the fragment resumes, if the camera handler
        // still exists.
        super.onResume();
        // 使用handler打开预览
        if (cameraHolder != null) {
            if (cameraHolder.handler == null) {
                OcrLogger.Holder.INSTANCE.info("CameraHolder", "start preview camera error ! handler == null");
            } else {
                Message msg = cameraHolder.handler.obtainMessage();
                msg.what = 5;
                cameraHolder.handler.sendMessage(msg);
            }
        }
        OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "onResume");
        // Only an initialized, unpaused framework is reset. The j runnable for the framework is
        // posted to the main looper, and an open confirm dialog is hidden.
        if (frameworkInitialized && !frameworkPaused) {
            frameworkPaused = false;
            resetPending = false;
            com.tencent.youtu.sdkkitframework.framework.k framework = com.tencent.youtu.sdkkitframework.framework.k.a();
            new Handler(Looper.getMainLooper()).post(new com.tencent.youtu.sdkkitframework.framework.j(framework));
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "YtSDKKitFramework reset");
            if (confirmDialog != null && confirmDialog.isShowing()) {
                dismissDialog(confirmDialog);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 使用handler关闭预览
        if (cameraHolder != null) {
            if (cameraHolder.handler == null) {
                OcrLogger.Holder.INSTANCE.info("CameraHolder", "stop preview camera error ! handler == null");
            } else {
                Message msg = cameraHolder.handler.obtainMessage();
                // Message 6 stops the preview on the camera thread while the fragment is paused.
                msg.what = 6;
                cameraHolder.handler.sendMessage(msg);
            }
        }
        OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "onPause");
        // Forwards the pause to every registered state, under the same conditions that onResume
        // uses for its reset.
        if (frameworkInitialized && !frameworkPaused) {
            com.tencent.youtu.sdkkitframework.framework.k.a();
            for (YtFSMBaseState state : com.tencent.youtu.sdkkitframework.framework.b.b().e.values()) {
                state.onPause();
            }
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "YtSDKKitFramework doPause");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is registered before a camera holder exists.
        if (cameraHolder == null) {
            return;
        }

        // 相机尚未打开时注册Surface回调
        if (cameraHolder.camera == null && surfaceCallback != null) {
            // surfaceView must already be set here. Registering only while the camera is closed
            // keeps the callback from being added again for an open camera. The screen is kept on
            // during capture.
            SurfaceHolder holder = surfaceView.getHolder();
            holder.setKeepScreenOn(true);
            surfaceCallback.surfaceHolder = holder;
            holder.addCallback(surfaceCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // confirmDialog may be null, since onDestroyView sets it to null.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            dismissDialog(confirmDialog);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a BaseActivity, or this cast throws.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {

            // The default title is the text for ocrType followed by the identify string. Settings
            // from the custom UI config below can replace it.
            String title = com.tencent.could.component.common.eventreport.utils.c.a(activity, ocrType)
                    + activity.getString(R.string.txy_ocr_txt_identify);
            if (activity.titleTextView != null && !TextUtils.isEmpty(title)) {
                activity.titleTextView.setText(title);
            }
            // 设置titleBar

            ActionBar actionBar = activity.getActionBar();
            // When a custom UI config exists, it controls whether the action bar is shown,
            // overrides the title text only if non-empty, and sets the title bar colour.
            CustomConfigUi configUi = OcrSdkManager.Holder.INSTANCE.customConfigUi;
            if (configUi != null) {
                // 设置是否显示标题栏
                boolean isShowTitleBar = configUi.isShowTitleBar();
                if (isShowTitleBar) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }

                // 设置标题栏文字
                String titleBarText = configUi.getTitleBarText();
                if (activity.titleTextView != null && !TextUtils.isEmpty(titleBarText)) {
                    activity.titleTextView.setText(titleBarText);
                }

                // 设置标题栏颜色
                RelativeLayout titleBarLayout = activity.titleBarLayout;
                if (titleBarLayout != null) {
                    titleBarLayout.setBackgroundColor(configUi.getTitleColor());
                }
            }
        }
    }

    /**
     * Switches the flash between torch and off, and swaps the button background to flashOnResId or
     * flashOffResId to match. Both ids must be set before this is called. Nothing happens if the
     * camera is not open.
     */
    public static void changeFlashMode(OcrDetectFragment fragment, ImageButton flashButton, boolean isFlashlightOpen) {
        if (fragment.cameraHolder == null) {
            OcrLogger.Holder.INSTANCE.info("OcrDetectFragment", "changFlashMode cameraHolder is null!");
            return;
        }
        Camera camera = fragment.cameraHolder.camera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (!isFlashlightOpen) {
                // 关灯
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                flashButton.setBackgroundResource(fragment.flashOffResId);
            } else {
                // 开灯
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                flashButton.setBackgroundResource(fragment.flashOnResId);
            }
        }
    }

    // 上传前压缩图片
    public final void uploadPreviewFrame(YuvImage yuv) {
        // The whole frame is compressed at JPEG quality 95. Unlike the gallery path, no size limit
        // is checked before the upload.
        final int dataWidth = yuv.getWidth();
        final int dataHeight = yuv.getHeight();
        String w = "dataWidth: " + dataWidth + " dataHeight:" + dataHeight;
        ByteArrayOutputStream outputStreamBytes = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, dataWidth, dataHeight), 95, outputStreamBytes);
        // NO_WRAP keeps line breaks out of the Base64 text.
        byte[] encode = Base64.encode(outputStreamBytes.toByteArray(), Base64.NO_WRAP);
        String imageBase64 = new String(encode);
        showDialog(progressDialog);
        encodedImage = imageBase64;
        // The image is stored and uploaded before the camera is closed, and the progress dialog
        // stays up until other code hides it.
        com.tencent.could.component.common.eventreport.utils.c.a(imageBase64, uploader);
        closeCamera();
    }

    // 裁切识别框内的数据
    public static byte[] cropPreviewFrame(OcrDetectFragment ocrDetectFragment, byte[] originData, Camera.Size dataSize) {
        // Returns the luma rows of the preview rectangle followed by the matching half-height
        // chroma rows. It reads from the rotated frame using dataHeight as the row stride.
        int dataWidth = dataSize.width;
        int dataHeight = dataSize.height;
        // 旋转图像
        originData = YuvUtils.rotateYuv(originData, dataWidth, dataHeight);
        Rect rect = ocrDetectFragment.maskView.getPreViewRect();
        byte[] cropData;
        int left = rect.left;
        int top = rect.top;
        int width = rect.width();
        int height = rect.height();
        // Left and top are rounded down to even values, because each chroma row covers two luma
        // rows and the chroma bytes come in pairs. For example, left 101 becomes 100.
        if (left % 2 == 1) {
            left--;
        }
        if (top % 2 == 1) {
            top--;
        }
        int outIndex = 0;
        // For a 400 by 300 rectangle the size is 400 × 300 × 3 / 2 = 180,000 bytes: 120,000 luma
        // bytes plus 60,000 chroma bytes.
        int outLength = (width * height) * 3 / 2;
        FrameBufferCache cache = FrameBufferCache.Holder.INSTANCE;
        byte[] outData;
        synchronized (FrameBufferCache.class) {
            // The shared cached buffer is reused when present, so the returned array can be the
            // same object on each call.
            outData = cache.cropBuffer;
        }
        if (outData == null) {
            outData = new byte[outLength];
        }
        // 裁切y 数据
        for (int i = top; i < top + height; i++) {
            System.arraycopy(originData, i * dataHeight + left, outData, outIndex, width);
            outIndex += width;
        }
        // 裁切uv数据
        int startUvIndex = dataWidth + top / 2;
        int endUvIndex = dataWidth + (top + height) / 2;
        for (int i = startUvIndex; i < endUvIndex; i++) {
            System.arraycopy(originData, i * dataHeight + left, outData, outIndex, width);
            outIndex += width;
        }
        cropData = outData;
        // 释放旋转步骤中的中间内存
        synchronized (FrameBufferCache.class) {
            // Recycled under the same class lock that guards cropBuffer.
            cache.bufferPool.recycle(originData);
        }
        return cropData;
    }

    // 设置状态监听
    public final void setStateListener(final boolean clean) {
        // Applies only when the host is an OcrDetectActivity. Passing true clears the listener, as
        // onDestroy does, and false installs an empty listener.
        FragmentActivity activity = this.getActivity();
        if (activity instanceof OcrDetectActivity) {
            OcrDetectActivity act = (OcrDetectActivity) activity;
            if (clean) {
                act.stateListener = null;
            } else {
                act.stateListener = new StateListener() {

                };
            }
        }
    }

}
