// Stand-in for Tencent OCR SDK's OcrSDKConfig (keys, type and checks of a recognition).
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {

    public final String secretId;
    public final String secretKey;
    public final String tempToken;
    public final OcrType ocrType;
    public final OcrModeType modeType;
    public final boolean reflectWarn;
    public final boolean reshootWarn;
    public final boolean copyWarn;
    public final boolean borderCheckWarn;
    public final int autoTimeout;

    private OcrSDKConfig(Builder b) {
        secretId = b.secretId;
        secretKey = b.secretKey;
        tempToken = b.tempToken;
        ocrType = b.ocrType;
        modeType = b.modeType;
        reflectWarn = b.reflectWarn;
        reshootWarn = b.reshootWarn;
        copyWarn = b.copyWarn;
        borderCheckWarn = b.borderCheckWarn;
        autoTimeout = b.autoTimeout;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public static class Builder {

        private final String secretId;
        private final String secretKey;
        private final String tempToken;
        private OcrType ocrType;
        private OcrModeType modeType = OcrModeType.OCR_DETECT_MANUAL;
        private boolean reflectWarn;
        private boolean reshootWarn;
        private boolean copyWarn;
        private boolean borderCheckWarn;
        private int autoTimeout = 20000;

        Builder(String secretId, String secretKey, String tempToken) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.tempToken = tempToken;
        }

        public Builder ocrType(OcrType ocrType) {
            this.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        public Builder setReflectWarn(boolean reflectWarn) {
            this.reflectWarn = reflectWarn;
            return this;
        }

        public Builder setReshootWarn(boolean reshootWarn) {
            this.reshootWarn = reshootWarn;
            return this;
        }

        public Builder setCopyWarn(boolean copyWarn) {
            this.copyWarn = copyWarn;
            return this;
        }

        public Builder setBorderCheckWarn(boolean borderCheckWarn) {
            this.borderCheckWarn = borderCheckWarn;
            return this;
        }

        public Builder setAutoTimeout(int autoTimeout) {
            this.autoTimeout = autoTimeout;
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
