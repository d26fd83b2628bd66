// Stand-in for Tencent TUIKit's CustomFaceConfig (custom emoji groups; the stand-in has none).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
