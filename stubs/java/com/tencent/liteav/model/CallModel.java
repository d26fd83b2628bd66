// Stand-in for Tencent liteav's CallModel (one audio/video call invitation).
package com.tencent.liteav.model;

import java.io.Serializable;

public class CallModel implements Serializable {

    public String callId;
    public String groupId;
    public String sender;
    public int action;
    public int callType;
    public int roomId;
}
