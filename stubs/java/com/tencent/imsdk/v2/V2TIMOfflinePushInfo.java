// Stand-in for Tencent IM SDK's V2TIMOfflinePushInfo (the push shown to an offline receiver; no push service here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
