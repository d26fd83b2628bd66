/*
 * Static helpers around the OcrSDKKit singleton. init_ORC_SDK must run before any start_ORC_*
 * call, and release_ORC_SDK ends the session. Each start method opens one recognition type. On
 * success its listener copies the fields for that type, plus the base64 image, into a new
 * BeanOcrResult with isSucceed true. On failure it sets isSucceed false with errorCode and
 * errorMsg, and the requestId is not kept. Either way the bean is posted on the event bus as an
 * XEvent_EventBus tagged "XOCR". Callers therefore get results by subscribing rather than from a
 * return value.
 */
package hyl.xsdk.x_tencent;

import android.app.Activity;

import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.BankCardOcrResult;
import com.tencent.ocr.sdk.entity.BusinessCardOcrResult;
import com.tencent.ocr.sdk.entity.CarLicensePlateResult;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.tencent.ocr.sdk.entity.MalaysiaIdCardOcrResult;
import com.tencent.ocr.sdk.entity.VinOcrResult;

import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.x_tencent.ocr.BeanOcrResult;

/**
 * 腾讯
 */
public class XTencentUtils {
    //region TencentOCR
    //初始化TencentOCRSDK
    public static void init_ORC_SDK(final Activity mActivity, String OCR_SecretId, String OCR_SecretKey, OcrModeType ocrModeType, OcrType ocrType) {
        // The id and key pair is passed straight to the config builder along with null as the
        // third argument. The recognition type and mode come from the caller. Reflection,
        // recapture, photocopy and border warnings are all enabled, and the automatic timeout is
        // 60*1000 = 60000 ms.
        final OcrSDKConfig ocrSdkConfig = OcrSDKConfig.newBuilder(OCR_SecretId, OCR_SecretKey, null)
                .ocrType(ocrType)
                .setModeType(ocrModeType)//设置场景值
                .setReflectWarn(true)//反光检测
                .setAutoTimeout(60 * 1000)//超时时长，毫秒
                .setReshootWarn(true)//翻拍检测
                .setCopyWarn(true)//复印件检测
                .setBorderCheckWarn(true)//边框检测
                .build();
        // The kit receives the application context rather than the activity, so it does not hold
        // this particular screen.
        OcrSDKKit.getInstance().initWithConfig(mActivity.getApplicationContext(), ocrSdkConfig);
    }

    public static void release_ORC_SDK() {
        // Releases the singleton kit. A start call made after this needs init_ORC_SDK again first.
        OcrSDKKit.getInstance().release();
    }

    /**
     * 车辆VIN码识别
     */
    public static void start_ORC_CarVin(Activity mActivity) {
        // VIN recognition is started without a custom UI configuration. On success only the vin
        // field and the image are copied into the bean. This VinOCR type is fixed here, whatever
        // type was given to init_ORC_SDK.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mActivity, OcrType.VinOCR, null, VinOcrResult.class, new ISdkOcrEntityResultListener<VinOcrResult>() {
            /**
             * 解析成功回调
             *
             * @param result 解析成功结果
             * @param base64Image
             */
            @Override
            public void onProcessSucceed(VinOcrResult result, String base64Image) {
                L.sdk("---start_ORC_CarVin=" + result.vin);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = true;
                ocrResult.CarVin = result.vin; // 车辆VIN码
                ocrResult.Base64Image = base64Image;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 请求Id，可用于问题排查
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                // The failure bean carries only the error code and message. The requestId argument
                // is logged neither here nor in the bean.
                L.sdk("---CarVin Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });
    }

    /**
     * 车牌识别
     */
    public static void start_ORC_CarNumber(Activity mActivity) {
        // Null means no custom UI configuration is passed to the kit.
        CustomConfigUi customConfigUI = null;
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mActivity, OcrType.LicensePlateOCR, customConfigUI, CarLicensePlateResult.class, new ISdkOcrEntityResultListener<CarLicensePlateResult>() {
            /**
             * 解析成功回调
             *
             * @param result 解析成功结果
             * @param base64Image
             */
            @Override
            public void onProcessSucceed(CarLicensePlateResult result, String base64Image) {
                L.sdk("---CarNumber=" + result.number);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = true;
                // Only the plate number and the image are set on success. Other bean fields are
                // left at their defaults.
                ocrResult.CarNumber = result.number; // 车牌号码
                ocrResult.Base64Image = base64Image;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 请求Id，可用于问题排查
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                L.sdk("---CarNumber Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });


    }

    /**
     * 身份证识别(入口一)
     */
    public static void start_ORC_IdCard_1(Activity mActivity) {
        // This entry uses the front-side ID card type and a typed IdCardOcrResult. The success
        // path is the only one in this class that writes no log line.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mActivity, OcrType.IDCardOCR_FRONT, null, IdCardOcrResult.class, new ISdkOcrEntityResultListener<IdCardOcrResult>() {
            /**
             * 解析成功回调
             *
             * @param result 解析出的身份证信息及高级信息
             * @param base64Image
             */
            @Override
            public void onProcessSucceed(IdCardOcrResult result, String base64Image) {
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = true;

                // Name, number, sex, nation, birth, address and advanced info are copied one by
                // one from the typed result.
                ocrResult.Base64Image = base64Image; // 图片为base64
                ocrResult.Name = result.getName(); // 姓名
                ocrResult.IdNum = result.getIdNum(); // 身份证号
                ocrResult.Sex = result.getSex(); // 性别
                ocrResult.Nation = result.getNation(); // 民族
                ocrResult.Birth = result.getBirth(); // 出生
                ocrResult.Address = result.getAddress(); // 地址
                ocrResult.AdvancedInfo = result.getAdvancedInfo(); // 高级信息
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 请求Id，可用于问题排查
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                L.sdk("---IdCard_1 Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });


    }

    /**
     * 身份证识别(入口二)
     */
    public static void start_ORC_IdCard_2(Activity mActivity) {
        // This entry uses the back-side type with the untyped listener, so the result arrives as
        // JSON text rather than as a result object.
        OcrSDKKit.getInstance().startProcessOcr(mActivity, OcrType.IDCardOCR_BACK, null, new ISDKKitResultListener() {
            /**
             * 解析成功回调
             *
             * @param result 解析成功后的结果，json格式
             * @param srcBase64Image
             * @param requestId 本次识别的唯一标示
             */
            @Override
            public void onProcessSucceed(String result, String srcBase64Image, String requestId) {
                // XJsonUtils turns the JSON text into a BeanOcrResult. The success flag and image
                // are set afterwards, so they override any same-named values taken from the JSON.
                BeanOcrResult ocrResult = XJsonUtils.json2Obj(result, BeanOcrResult.class);
                ocrResult.isSucceed = true;
                ocrResult.Base64Image = srcBase64Image;

                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 本次识别的唯一标示
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                L.sdk("---IdCard_2 Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });
    }

    /**
     * 银行卡识别
     */
    public static void start_ORC_BankCard(Activity mActivity) {
        //银行卡识别
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mActivity, OcrType.BankCardOCR, null, BankCardOcrResult.class, new ISdkOcrEntityResultListener<BankCardOcrResult>() {
            /**
             * 解析成功回调
             *
             * @param result 解析成功结果
             * @param base64Image
             */
            @Override
            public void onProcessSucceed(BankCardOcrResult result, String base64Image) {
                // On success the card number, issuing bank and validity date are copied, and the
                // whole result's toString() is logged.
                L.sdk("---BankCard=" + result.toString());
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = true;
                ocrResult.Base64Image = base64Image; // 图片为base64
                ocrResult.CardNo = result.cardNo; // 卡号
                ocrResult.BankInfo = result.bankInfo; // 发卡行
                ocrResult.ValidDate = result.validDate; // 有效期
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 本次识别的唯一标示
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                L.sdk("---BankCard Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });

    }


    /**
     * 名片识别
     */
    public static void start_ORC_BusinessCard(Activity mActivity) {
        CustomConfigUi customConfigUI = null;
        // Business card recognition uses a null UI configuration and the typed
        // BusinessCardOcrResult.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mActivity, OcrType.BusinessCardOCR, customConfigUI, BusinessCardOcrResult.class, new ISdkOcrEntityResultListener<BusinessCardOcrResult>() {
            /**
             * 解析成功回调
             *
             * @param result 解析成功结果
             * @param base64Image
             */
            @Override
            public void onProcessSucceed(BusinessCardOcrResult result, String base64Image) {
                L.sdk("---BusinessCard=" + result.toString());
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = true;
                ocrResult.Base64Image = base64Image; // 图片为base64
                // The card entries are serialised back to a JSON string in the result field, so
                // subscribers must parse it themselves to read individual entries.
                ocrResult.result = XJsonUtils.obj2String(result.getBusinessCardInfos()); //名片信息json

                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 请求Id，可用于问题排查
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                L.sdk("---BusinessCard Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });
    }

    /**
     * 马来西亚身份证识别
     */
    public static void start_ORC_MaLaiXiYaIdCard(Activity mActivity) {
        //马来西亚身份证识别
        CustomConfigUi customConfigUI = null;
        // Malaysian ID card recognition uses a null UI configuration and the typed
        // MalaysiaIdCardOcrResult.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mActivity, OcrType.MLIdCardOCR, customConfigUI, MalaysiaIdCardOcrResult.class, new ISdkOcrEntityResultListener<MalaysiaIdCardOcrResult>() {
            /**
             * 解析成功回调
             *
             * @param result 解析成功结果
             * @param base64Image
             */
            @Override
            public void onProcessSucceed(MalaysiaIdCardOcrResult result, String base64Image) {
                L.sdk("---MaLaiXiYaIdCard=" + result.toString());
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = true;
                // 图片为base64
                ocrResult.Base64Image = base64Image;
                ocrResult.Name = result.getName(); // 姓名
                // The same bean fields used for the front-side ID card are reused here.
                // getIdNumber fills IdNum and getBirthday fills Birth.
                ocrResult.IdNum = result.getIdNumber(); // 身份证号
                ocrResult.Sex = result.getSex(); // 性别
                ocrResult.Birth = result.getBirthday(); // 出生日期
                ocrResult.Address = result.getAddress(); // 地址
                // Type is filled only by this method. Every other method here leaves it at its
                // default.
                ocrResult.Type = result.getType();

                // The event tag is "XOCR" for every recognition type. A subscriber must know which
                // start method it called in order to read the right bean fields.
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }

            /**
             * 解析失败回调
             *
             * @param errorCode 错误码
             * @param message   错误信息
             * @param requestId 请求Id，可用于问题排查
             */
            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                L.sdk("---MaLaiXiYaIdCard Failed, errorCode: " + errorCode + " message:" + message);
                BeanOcrResult ocrResult = new BeanOcrResult();
                ocrResult.isSucceed = false;
                ocrResult.errorCode = errorCode;
                ocrResult.errorMsg = message;
                XEvent_EventBus xEvent_eventBus = new XEvent_EventBus("XOCR", ocrResult);
                XEventBusUtils.postEvent(xEvent_eventBus);
            }
        });


    }

    //endregion
}
