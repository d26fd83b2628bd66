/*
 * Event object sent through EventBus: tag names the event, obj carries the main payload, and data1
 * to data5 hold extra values agreed between sender and receiver.
 */
package hyl.xsdk.sdk.api.android.other_api.eventbus;

/**
 * 配合EventBus
 */
public class XEvent_EventBus {

    public XEvent_EventBus() {
    }

    public XEvent_EventBus(String tag, Object obj) {
        this.tag = tag;
        this.obj = obj;
    }

    public XEvent_EventBus(String tag) {
        this.tag = tag;
    }

    public String tag;

    public Object obj;

    public Object data1;
    public Object data2;
    public Object data3;
    public Object data4;
    public Object data5;

}
