// Stand-in for Tencent IM SDK's V2TIMSDKConfig (the SDK's settings; the stand-in takes none).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
