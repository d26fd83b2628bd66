/*
 * Shows a live camera preview in a SurfaceView and offers controls for zoom, exposure, flash,
 * focus and capture. Creating the surface opens the camera chosen by cameraId and runs
 * initCameraParam. That method picks preview and picture sizes from the AdapterSizeUtil candidates
 * by the requested grade, sets focus and display orientation, starts the preview and reports the
 * four chosen dimensions to the size listener. Destroying the surface releases the camera, and
 * each preview frame is handed to the frame listener. One Timer, cancelled when the view detaches,
 * drives both the repeating autofocus and the cooldown after a manual focus.
 */
package com.telnero.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description : 提供获取及控制相机参数的方法
 **/

public class CommonCameraView  extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final String TAG = "CommonCameraView";
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private Activity activity;
    /**
     * Indexed by alterFlash: 0 auto, 1 on, 2 off, 3 torch; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] flashModels = {Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH};
    /**
     * When true, setTakePicture passes shutterCallback so a beep plays on capture.
     */
    private boolean isOnShutter = false;
    /**
     * Stored by setInitExposureCompensationLevel and applied near the end of initCameraParam; 0
     * means no compensation is written.
     */
    private int mExposureCompensationLevel = 0;

    /**
     * Size grades for cameraSizeGrade. For the preview, only HIGH is told apart from the rest; a
     * value other than these three leaves the picture size fields as they were.
     */
    public static final int HIGH = 111;
    public static final int MEDIUM = 222;
    public static final int LOW = 333;

    /**
     * Chosen preview and picture dimensions, reported to cameraSizeListener in this order: preview
     * width, preview height, picture width, picture height. They stay 0 until a size is chosen.
     */
    private int paramsPreWidth;
    private int paramsPreHeight;
    private int paramsPicWidth;
    private int paramsPicHeight;
    /**
     * Picture sizes for the three grades. They are kept between calls to initCameraParam, and when
     * more than three candidates exist a grade that is already set is not replaced.
     */
    private Camera.Size high;
    private Camera.Size medium;
    private Camera.Size low;

    /**
     * 屏幕分辨率
     */
    private int surfaceWidth;
    /**
     * Only the ratio of surfaceWidth to surfaceHeight matters, as AdapterSizeUtil uses it to
     * filter sizes; which of the two is larger does not matter.
     */
    private int surfaceHeight;
    /**
     * One of HIGH, MEDIUM or LOW.
     */
    private int cameraSizeGrade;

    /**
     * 0 后 1 前
     */
    private int cameraId = 0;


    /**
     * Public and set directly or through the setters; each is checked for null before use.
     */
    public PreviewFrameListener listener;
    public CameraSizeListener cameraSizeListener;

    public interface PreviewFrameListener {
        void setPreviewFrame(byte[] data);
    }

    public interface CameraSizeListener {
        void setCameraSize(int[] params);
    }

    /**
     * True only when the camera lacks continuous-picture focus but has auto focus. In that case
     * initCameraParam starts the repeating focus task and setCameraAutoFocus does nothing.
     */
    private boolean mAutoFocus = false;
    /**
     * Once onDetachedFromWindow cancels it, any further schedule call throws
     * IllegalStateException, so the focus methods must not run after detach.
     */
    private Timer mTimer = new Timer();
    /**
     * The repeating focus task, kept so a later initCameraParam can cancel it before scheduling
     * another.
     */
    private TimerTask mFocusTask;
    private ToneGenerator mTone;
    /**
     * Cleared when a manual focus starts and set back by a timer task 2000 ms later, so requests
     * within that window are ignored.
     */
    private boolean isAutoFocus = true;   //true 可对焦 ； false 不可对焦


    /**
     * @param context           上下文
     * @param cameraSizeGrade   尺寸等级
     * @param surfaceWidth      屏幕宽
     * @param surfaceHeight     屏幕高
     * @param cameraId          相机Id 0 后 1 前
     */
    public CommonCameraView(Context context, int surfaceWidth, int surfaceHeight, int cameraSizeGrade, int cameraId) {
        super(context);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException. The activity is used only to read the display rotation.
        activity = (Activity) context;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        this.cameraSizeGrade = cameraSizeGrade;
        this.cameraId = cameraId;
        mHolder = getHolder();
        // Registering here lets surfaceCreated and surfaceDestroyed open and release the camera as
        // the surface comes and goes.
        mHolder.addCallback(this);

    }

    @SuppressWarnings("deprecation")
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A camera still open from before is reused and only set up again. If opening or attaching
        // fails, the partly opened camera is released, the size listener gets null, and
        // initCameraParam is skipped so mCamera stays null.
        if (mCamera == null) {
            //设置相机参数
            try {
                //打开相机
                mCamera = Camera.open(cameraId);
                //设置摄像头在surfaceView上展示
                mCamera.setPreviewDisplay(holder);
            }catch (Exception e) {
                    e.printStackTrace();
                if(mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if(cameraSizeListener != null){
                    cameraSizeListener.setCameraSize(null);
                }
                Log.e(TAG, "提示相机权限为打开");

                return;
            }
        }
        initCameraParam();
    }

    /**
     * Surface size changes are ignored; sizes come from the dimensions given to the constructor.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The preview callback is cleared before stopping so no frame reaches onPreviewFrame after
        // release. Setting mCamera to null makes the other methods skip their work.
        if(mCamera != null) {
            //关闭预览并释放
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the focus timer's thread and its tasks once the view leaves its window.
        mTimer.cancel();
    }


    /**
     * Needs an open camera, as mCamera is used without a null check.
     */
    @SuppressWarnings("deprecation")
    public void initCameraParam(){

        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        AdapterSizeUtil cameraAdapter = new AdapterSizeUtil();
        // Candidates come back widest first.
        List<Camera.Size> PreviewSizes = cameraAdapter.getAdapterPreviewSize(supportedPreviewSizes, surfaceWidth, surfaceHeight);
        //预览
        if(PreviewSizes != null && PreviewSizes.size() > 0) {
            if (PreviewSizes.size() > 1) {
                // For HIGH, the first candidate with a height between 900 and 1300 wins; for other
                // grades the band is 600 to 900. A candidate outside the band is still stored, so
                // with no match the last, narrowest candidate is used. Example: candidates
                // 1920x1080 and 1280x720 give 1920x1080 for HIGH and 1280x720 otherwise.
                for(Camera.Size size : PreviewSizes) {
                    if(cameraSizeGrade == HIGH) {
                        if(size.height > 900 && size.height < 1300) {
                            paramsPreWidth = size.width;
                            paramsPreHeight = size.height;
                            break;
                        } else {
                            paramsPreWidth = size.width;
                            paramsPreHeight = size.height;
                        }
                    } else {
                        if(size.height > 600 && size.height < 900) {
                            paramsPreWidth = size.width;
                            paramsPreHeight = size.height;
                            break;
                        } else {
                            paramsPreWidth = size.width;
                            paramsPreHeight = size.height;
                        }
                    }
                }
            } else {
                paramsPreWidth = PreviewSizes.get(0).width;
                paramsPreHeight = PreviewSizes.get(0).height;
            }
        }
        //照片
        List<Camera.Size> PictureSize = cameraAdapter.getAdapterPictureSize(supportedPictureSizes, surfaceWidth, surfaceHeight);
        // With one to three candidates, the grades are filled by position from widest to
        // narrowest, and the last candidate is repeated as needed.
        if(PictureSize != null && PictureSize.size() > 0) {
            if (PictureSize.size() == 1) {
                high = PictureSize.get(0);
                medium =  PictureSize.get(0);
                low = PictureSize.get(0);
            } else if(PictureSize.size() == 2) {
                high = PictureSize.get(0);
                medium =  PictureSize.get(1);
                low = PictureSize.get(1);
            } else if(PictureSize.size() == 3){
                high = PictureSize.get(0);
                medium = PictureSize.get(1);
                low = PictureSize.get(2);
            } else if(PictureSize.size() > 3){
                // With more than three, each grade takes the first candidate whose height lies
                // strictly inside its band: 3000 to 4000 for high, 2000 to 3000 for medium, 1000
                // to 2000 for low. A height of exactly 2000 or 3000 fits no band.
                for(Camera.Size size : PictureSize) {
                    if(size.height > 3000 && size.height < 4000) {
                        if(high == null)
                            high = size;
                    } else if(size.height > 2000 && size.height < 3000) {
                        if(medium == null)
                            medium = size;
                    } else if(size.height > 1000 && size.height < 2000){
                        if(low == null)
                            low = size;
                    }
                }
                // Without a high match, the two widest candidates become high and medium,
                // replacing any medium found by its band.
                if(high == null) {
                    high = PictureSize.get(0);
                    medium = PictureSize.get(1);
                }
                if(medium == null) {
                    // The middle index is (size + 1) / 2 truncated, so five candidates give index
                    // 3 and four give index 2.
                    int zhongjian = (int)((PictureSize.size()+1) * 0.5);
                    medium = PictureSize.get(zhongjian);
                }
                if(low == null) {
                    // A missing low falls back to the narrowest candidate.
                    low = PictureSize.get(PictureSize.size() - 1);
                }
            }
            // A grade other than the three constants matches no case and leaves the picture fields
            // unchanged.
            switch (cameraSizeGrade) {
                case HIGH:
                    paramsPicWidth = high.width;
                    paramsPicHeight = high.height;
                    break;
                case MEDIUM:
                    paramsPicWidth = medium.width;
                    paramsPicHeight = medium.height;
                    break;
                case LOW:
                    paramsPicWidth = low.width;
                    paramsPicHeight = low.height;
                    break;
            }
            // The preview size is applied only here, so it is written only when picture candidates
            // exist too.
            parameters.setPreviewSize(paramsPreWidth, paramsPreHeight);
            parameters.setPictureSize(paramsPicWidth, paramsPicHeight);
        }
        parameters.setPictureFormat(ImageFormat.JPEG);
        Log.e("previewSize", "preWidth:" + paramsPreWidth + ",preHeight:" + paramsPreHeight);
        Log.e("pictureSize", "pictureWidth:" + paramsPicWidth + ",pictureHeight:" + paramsPicHeight);

        //聚焦
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous picture focus is preferred. When only auto focus exists, mAutoFocus turns on
        // the repeating focus task below; with neither, the focus mode is left as the camera had
        // it.
        if(focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if(focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)){
            mAutoFocus = true;
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        // Rotation depends on the current display rotation and on how the camera is mounted, so it
        // is computed again on each call.
        int degree = getPreviewRotateDegree();
        mCamera.setDisplayOrientation(degree);

        mCamera.setPreviewCallback(this);
        // All the parameter changes above take effect only with this call.
        mCamera.setParameters(parameters);

        // This is applied after setParameters above, so the compensation it writes is kept.
        if(mExposureCompensationLevel != 0){
            setExposureCompensationLevel(mExposureCompensationLevel);
        }
        mCamera.startPreview();

        // The size listener is told only after the preview has started.
        if(cameraSizeListener != null){
            cameraSizeListener.setCameraSize(new int[]{paramsPreWidth,paramsPreHeight,paramsPicWidth,paramsPicHeight});
        }

        Log.e(TAG, mAutoFocus + "");
        if(mAutoFocus){
            // The timer restarts autofocus every 2500 ms, starting at once. It keeps running after
            // the camera is released until the view is detached, so the check against null is
            // what makes each run skip.
            if (mFocusTask != null) {
                // Cancelling the earlier task keeps repeated calls from running several focus
                // loops on the one timer.
                mFocusTask.cancel();
            }
            mFocusTask = new TimerTask() {
                @Override
                public void run() {
                    if(mCamera != null) {
                        try {
                            // Cancelling first ends any focus cycle still running before a new one
                            // starts, and the null callback means the result is not waited for. A
                            // failed call is only logged, and the next run tries again.
                            mCamera.cancelAutoFocus();
                            mCamera.autoFocus(null);
                            Log.e(TAG, "对焦");
                        } catch (RuntimeException e) {
                            Log.e(TAG, "对焦异常！");
                        }
                    }
                }
            };
            mTimer.schedule(mFocusTask, 0, 2500);
        }

    }

    /**
     * 获取预览角度
     */
    private int getPreviewRotateDegree(){
        // Converts the display rotation to degrees, then combines it with the camera's mounting
        // angle so the preview appears upright.
        int phoneDegree = 0;
        int phoneRotate = activity.getWindowManager().getDefaultDisplay().getOrientation();
        switch (phoneRotate) {
            case Surface.ROTATION_0:
                phoneDegree = 0;
                break;
            case Surface.ROTATION_90:
                phoneDegree = 90;
                break;
            case Surface.ROTATION_180:
                phoneDegree = 180;
                break;
            case Surface.ROTATION_270:
                phoneDegree = 270;
                break;
            default:
                break;
        }

        int rotateDegree = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The CameraInfo is filled for cameraId, so this branch tests the opened camera's facing.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
            // Front cameras mirror the preview, so the sum is turned the other way. Example:
            // mounting 270 and display 0 give 270, then 90.
            rotateDegree = (info.orientation + phoneDegree) % 360;
            rotateDegree = (360 - rotateDegree) % 360;
        } else {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            // Example for a back camera mounted at 90: display 0 gives 90, display 90 gives 0 and
            // display 270 gives 180.
            rotateDegree = (info.orientation - phoneDegree + 360) % 360;
        }
        return rotateDegree;
    }

    /**
     * 调焦
     * @param number
     */
    @SuppressWarnings("deprecation")
    public void setSeekNumber(int number){
        try {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                int maxZoom = parameters.getMaxZoom();
                // Maps number from a 0 to 20 scale onto 0 to maxZoom, multiplying before dividing
                // so integer division loses less: with maxZoom 60, 10 gives 30. A value the camera
                // rejects makes setParameters throw, which is caught and logged.
                int number1 = number * maxZoom / 20;
                Log.e(number + "", number1 + "");
                parameters.setZoom(number1);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "调节焦距异常！");
        }
    }

    /**
     * 初始补偿
     * @param level
     */
    public void setInitExposureCompensationLevel(int level){
        // Only stored; it takes effect at the next initCameraParam, so it must be set before the
        // surface is created to apply on the first start.
        mExposureCompensationLevel = level;

    }

    /**
     * 补偿
     * @param level
     */
    public void setExposureCompensationLevel(int level){
        try {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.getExposureCompensation();
                int minExposureCompensation = parameters.getMinExposureCompensation();
                int maxExposureCompensation = parameters.getMaxExposureCompensation();
                float compensationStep = parameters.getExposureCompensationStep();
                // Each level moves a quarter of the maximum index. Example: maximum 4 with step
                // 0.5 gives 8 steps and a quarter of 2, so level 1 gives 1 × 0.5 × 2 = 1 and level
                // 4 reaches 4. The result is clamped to the camera's index range and then
                // truncated to an int.
                int maxZOOM = (int) (maxExposureCompensation / compensationStep);
                int ComPensation = maxZOOM / 4;
                float exposureCompensation_float = (level * compensationStep) * ComPensation;
                if (exposureCompensation_float < minExposureCompensation) {
                    exposureCompensation_float = minExposureCompensation;
                } else if (exposureCompensation_float > maxExposureCompensation) {
                    exposureCompensation_float = maxExposureCompensation;
                }
                parameters.setExposureCompensation((int) exposureCompensation_float);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "曝光补偿设置异常！");
        }
    }

    /**
     * 设置是否有拍照声音
     * @param isOnShutter
     */
    public void setOnShutter (boolean isOnShutter) {
        this.isOnShutter = isOnShutter;
    }

    /**
     * 开始拍照
     * @param mTakePictureCallback
     */
    public void setTakePicture(Camera.PictureCallback mTakePictureCallback){
        if (mCamera != null) {
            // No raw callback is passed, so only the JPEG data reaches the caller's callback. The
            // camera stops its preview after a capture, and setPreviewCamera restarts it.
            mCamera.takePicture(isOnShutter ? shutterCallback : null, null, mTakePictureCallback);
        }
    }

    /**
     * 手动聚焦
     *
     */
    public void setCameraAutoFocus() {
        // Runs only when the repeating focus task is off and no manual focus has happened in the
        // last 2000 ms.
        if(isAutoFocus && ! mAutoFocus){
            isAutoFocus = false;
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                if (parameters != null) {

                    String camera_flash_mode;
                    String flashMode = parameters.getFlashMode();

                    if (flashMode != null) {
                        camera_flash_mode = flashMode;
                    } else {
                        camera_flash_mode = Camera.Parameters.FLASH_MODE_AUTO;
                    }
                    // Auto focus mode is set when the flash mode is anything but auto, or when the
                    // camera reports no flash mode; with the flash on auto, the focus mode is left
                    // as it is. Focus is triggered either way.
                    if (!camera_flash_mode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            mCamera.setParameters(parameters);
                        }
                    } else if (flashMode == null) {
                        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            mCamera.setParameters(parameters);
                        }
                    }
                }
                try {
                    mCamera.cancelAutoFocus();
                    mCamera.autoFocus(null);
                } catch (RuntimeException re) {
                    Log.e(TAG, "对焦异常！");
                }
            }
            // The cooldown starts even when no camera is open, so a second request is blocked for
            // 2000 ms either way.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isAutoFocus = true;
                }
            }, 2000);
        }
    }

    /**
     * Given to takePicture only when isOnShutter is set.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {

        public void onShutter() {

            // One ToneGenerator is made on the first shutter event and reused after that.
            if (mTone == null) {
                mTone = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MIN_VOLUME);
            }
            mTone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };

    public String getSystemModel() {
        return Build.MODEL;
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Each preview frame's data is passed to the frame listener; with no listener the frame is
        // dropped.
        if(listener != null){
            listener.setPreviewFrame(data);
        }
    }

    public int getVersion() {
        return 2;
    }

    public void setOnPreviewFrameListener(PreviewFrameListener listener){
        this.listener = listener;
    }

    public void setPreviewCamera(){

        // An open camera is only restarted after a capture, and continuous focus is put back.
        // Otherwise the camera given by cameraId is reopened.
        if(mCamera != null) {
            mCamera.startPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            // Writing the parameters puts back continuous focus, and the preview callback is set
            // again so frames flow to the listener.
            mCamera.setParameters(parameters);
            mCamera.setPreviewCallback(this);
        } else {
            try {
                // The holder callback is registered again before the camera is reopened, and a
                // failure is handled the same way as in surfaceCreated.
                mHolder = getHolder();
                mHolder.addCallback(this);
                mCamera = Camera.open(cameraId);
                mCamera.setPreviewDisplay(mHolder);
            }catch (Exception e){
                e.printStackTrace();
                if(mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if(cameraSizeListener != null){
                    cameraSizeListener.setCameraSize(null);
                }
                Log.e(TAG, "提示相机权限为打开");

                return;
            }
            // A reopened camera goes through the full setup, including the report to the size
            // listener.
            initCameraParam();
        }
    }

    public boolean alterFlash(int which) {
        // Returns false when no camera is open or the device reports no flash feature. Otherwise
        // the mode at index which is applied and true is returned.
        if(mCamera == null)
            return false;
        Camera.Parameters params = mCamera.getParameters();
        if(params == null)
            return false;
        PackageManager pm = getContext().getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            params.setFlashMode(flashModels[which]);
            mCamera.setParameters(params);
            return true;
        } else {
            return false;
        }
    }

    public void setOnCameraSizeListener(CameraSizeListener cameraSizeListener) {
        // Set this before the surface is created to receive the first report; a null array means
        // the camera could not be opened.
        this.cameraSizeListener = cameraSizeListener;
    }
}
