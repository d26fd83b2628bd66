// Stand-in for Tencent TUIKit's GeneralConfig.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    private boolean showRead;

    public GeneralConfig setShowRead(boolean showRead) {
        this.showRead = showRead;
        return this;
    }

    public boolean isShowRead() {
        return showRead;
    }
}
